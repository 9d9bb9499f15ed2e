/*
 * Watches both password inputs of the view model and writes an empty string into the flow passed
 * in each time they emit.
 */
package createpassword

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class PasswordErrorCoroutine(
    private val viewModel: CreatePasswordViewModel,
    private val passwordState: MutableStateFlow<String>

) {
    // Clears the error whenever either password input changes
    suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits once both flows hold a value, then again whenever either changes. The
        // lambda yields Unit, so only the fact that an emission happened is used.
        combine(
            viewModel.passwordState,
            viewModel.confirmPasswordState
        ) { password, confirmPassword ->
        }.collectLatest {
            // This writes to the constructor's flow, not to a view model field.
            passwordState.value = ""
        }
    }
}

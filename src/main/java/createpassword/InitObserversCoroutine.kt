/*
 * Copies each value of the view model's password error flow onto the first input layout's error
 * text, suspending while the flow emits.
 */
package createpassword

import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class InitObserversCoroutine(
    private val fragment: CreatePasswordFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.passwordError.collectLatest {
            fragment.binding.firstInputLayout.error = it
        }
    }
}

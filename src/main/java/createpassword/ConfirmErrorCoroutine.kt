/*
 * Copies each value of the view model's confirm-password error flow onto the second input layout's
 * error text.
 */
package createpassword

import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConfirmErrorCoroutine(
    private val fragment: CreatePasswordFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest suspends for as long as the flow keeps emitting, so this call only ends
        // when the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.confirmPasswordError.collectLatest {
            fragment.binding.secondInputLayout.error = it
        }
    }
}

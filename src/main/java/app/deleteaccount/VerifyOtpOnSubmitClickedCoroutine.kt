/*
 * Wraps the view model's submit and resend actions as suspend functions that ignore their
 * CoroutineScope argument; submit hides resend, clears the error message, then validates the OTP
 * inside withLoadingDefault.
 */
package app.deleteaccount

import app.base.utils.withLoadingDefault
import kotlinx.coroutines.CoroutineScope

class VerifyOtpOnSubmitClickedCoroutine(private val viewModel: VerifyOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyOtpOnSubmitClicked()
}

class VerifyOtpOnResendClickedCoroutine(private val viewModel: VerifyOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resendOtp(viewModel)
}

suspend fun VerifyOtpViewModel.verifyOtpOnSubmitClicked(){
    isResendVisible.value=false
    errorMessage.value=""
    withLoadingDefault {
         validateOtpForDeleteAccount()
    }
}

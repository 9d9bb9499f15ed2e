package app.deleteaccount

import app.base.utils.withLoadingDefault

suspend fun VerifyOTPViewModel.verifyOtpOnSubmitClicked(){
    // Resets resend and error state before each validation attempt.
    isResendVisible.value=false
    errorMessage.value=""
    withLoadingDefault {
         validateOtpForDeleteAccount()
    }
}

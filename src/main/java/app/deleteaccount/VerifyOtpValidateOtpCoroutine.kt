/*
 * Validates the entered OTP for account deletion. Without internet it shows the banner, shows
 * resend and sets the no-internet message. A successful response clears the error and sends
 * removeAccountEvent. Any exception shows resend, sends otpValidationFailedEvent and sets the
 * converted message.
 */
package app.deleteaccount

import app.base.utils.trySendCatching
import com.allaro.datamanager.model.profile.ValidateOtpForDeleteAccountReq
import com.allaro.education.R
import network.toErrorMessage

suspend fun VerifyOtpViewModel.validateOtpForDeleteAccount(){
    try {
        if (!checkInternetConnection(true)) {
            showErrorBanner.value=true
            isResendVisible.value=true
            errorMessage.value= dataManager.applicationContext.getString(R.string.no_internet_error)
            return
        }

        val validateOtpForDeleteAccountReq = ValidateOtpForDeleteAccountReq(getOtp())
        val response = dataManager.validateOtpForDeleteAccount(validateOtpForDeleteAccountReq)

        // An unsuccessful response changes no state.
        if (response.isSuccessful) {
            isResendVisible.value=false
            errorMessage.value= ""
            removeAccountEvent.trySendCatching(Unit)
        }
    } catch (e: Exception) {
        isResendVisible.value=true
        otpValidationFailedEvent.trySendCatching(Unit)
        errorMessage.value=e.toErrorMessage()
        e.printStackTrace()
    }
}

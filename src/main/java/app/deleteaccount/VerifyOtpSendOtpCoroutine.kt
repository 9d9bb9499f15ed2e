/*
 * Requests a delete-account OTP for the profile's mobile number and, on success, restarts the
 * resend countdown. Without internet it shows the banner with the no-internet message and sends
 * nothing. An unsuccessful response returns and changes no state. An exception shows the banner
 * with the converted error message.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationReq
import com.allaro.education.R
import kotlinx.coroutines.launch
import network.toErrorMessage

suspend fun VerifyOtpViewModel.verifyOtpSendOtp(){
    if (!checkInternetConnection(true)) {
        showErrorBanner.value=true
        errorMessage.value= dataManager.applicationContext.getString(R.string.no_internet_error)
        return
    }
    try {
        val sendOtpForDeleteAccountVerificationReq = SendOtpForDeleteAccountVerificationReq(
            profileFlow.value?.personalDetails?.mobileNumber
        )
        val response = dataManager.sendOtpForDeleteAccount(sendOtpForDeleteAccountVerificationReq)

        if (response.isSuccessful.not()) {
            return
        }
        errorMessage.value=""
        showErrorBanner.value=false
        // Cancelling the previous job first leaves only one ticker decrementing resendTimer.
        otpVerificationJob?.cancel()

        otpVerificationJob = viewModelScope.launch {
            verifyOtpTicker()
        }
    } catch (e: Exception) {

        showErrorBanner.value=true
        // Only the message before the ":-:" marker is shown, not the error code.
        errorMessage.value=e.toErrorMessage()
    }
}

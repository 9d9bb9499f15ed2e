package app.deleteaccount

import app.base.utils.launchInScope
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationReq
import com.allaro.education.R

suspend fun VerifyOTPViewModel.verifyOtpSendOtp(){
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
        // Cancels any running countdown so a resend never leaves two tickers decrementing the same
        // timer.
        otpVerificationJob?.cancel()

        otpVerificationJob = launchInScope {
            verifyOtpTicker()
        }
    } catch (e: Exception) {

        showErrorBanner.value=true
        // Only the text after the ":-:" marker is shown; without the marker, the whole message is
        // kept.
        errorMessage.value=(e.message ?: "").substringAfter(":-:")
    }
}

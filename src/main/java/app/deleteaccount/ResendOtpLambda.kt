/*
 * Re-requests the delete-account OTP for the stored profile's mobile number. It clears the error
 * first and, when offline, stops early with a no-internet banner. On success it hides the resend
 * option and restarts the verification ticker as a new otpVerificationJob. Any exception shows the
 * banner and brings the resend option back.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationReq
import kotlinx.coroutines.launch

suspend fun resendOtp(viewModel: VerifyOtpViewModel) {
    viewModel.errorMessage.value = ""
    val profileData = viewModel.profileFlow.value
    val mobileNumber = profileData?.personalDetails?.mobileNumber

    if (!viewModel.checkInternetConnection(true)) {
        viewModel.showErrorBanner.value = true
        viewModel.errorMessage.value =
            viewModel.dataManager.applicationContext.getString(com.allaro.education.R.string.no_internet_error)
        return
    }

    try {
        val response = viewModel.dataManager.sendOtpForDeleteAccount(
            SendOtpForDeleteAccountVerificationReq(mobileNumber = mobileNumber)
        )
        if (response.isSuccessful) {
            viewModel.isResendVisible.value = false
            viewModel.errorMessage.value = ""
            viewModel.otpVerificationJob?.cancel()
            viewModel.otpVerificationJob = viewModel.viewModelScope.launch { viewModel.verifyOtpTicker() }
        }
    } catch (e: Exception) {
        viewModel.isResendVisible.value = true
        viewModel.showErrorBanner.value = true
        // Keeps only the text before the ":-:" separator that ResponseValidationInterceptor puts
        // between the message and the error code; a message without a separator is kept whole.
        viewModel.errorMessage.value = (e.message ?: "").substringBefore(":-:")
    }
}

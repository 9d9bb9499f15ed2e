package app.deleteaccount

import app.base.coroutines.launchInViewModel
import com.allaro.datamanager.model.profile.SendOtpForDeleteAccountVerificationReq

suspend fun resendOtp(viewModel: VerifyOtpViewModel) {
    viewModel.errorMessage.value = ""
    val profileData = viewModel.profileFlow.value
    val mobileNumber = profileData?.personalDetails?.mobileNumber

    // Without internet no request is sent and the banner shows the no-internet message.
    if (!viewModel.checkInternetConnection(true)) {
        viewModel.showErrorBanner.value = true
        viewModel.errorMessage.value =
            viewModel.dataManager.applicationContext.getString(com.allaro.education.R.string.no_internet_error)
        return
    }

    try {
        val response = viewModel.dataManager.sendOtpForDeleteAccount(
            request = SendOtpForDeleteAccountVerificationReq(mobileNumber = mobileNumber)
        )
        if (response.isSuccessful) {
            viewModel.isResendVisible.value = false
            viewModel.errorMessage.value = ""
            // The previous ticker is cancelled before a new one starts, so only one runs.
            viewModel.otpVerificationJob?.cancel()
            viewModel.otpVerificationJob = viewModel.launchInViewModel(block = VerifyOtpTickerCoroutine(viewModel))
        }
    } catch (e: Exception) {
        viewModel.isResendVisible.value = true
        viewModel.showErrorBanner.value = true
        // Keeps the text before ":-:", e.g. "Invalid OTP:-:E1" shows "Invalid OTP".
        viewModel.errorMessage.value = (e.message ?: "").substringBefore(":-:")
    }
}

package signup

import app.base.utils.withLoadingDefault

suspend fun EnterMobileNoViewModel.onNextButtonClicked() {
    // mobileRequired picks the reset OTP call, otherwise mobile verification; both under loading.
    if (mobileRequired)
        withLoadingDefault {
            sendOtpReset()
        }
    else
        withLoadingDefault {
            sendOtpMobile()
        }
}

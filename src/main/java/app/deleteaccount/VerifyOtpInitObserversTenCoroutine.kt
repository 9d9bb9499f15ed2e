package app.deleteaccount

import app.base.utils.launchOnViewModelScope
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.delay

suspend fun VerifyOtpFragment.observeShowErrorBanner(){
    try {
        for (event in (viewModel as VerifyOTPViewModel).resendEvent) {
            //Show Dialog
            dialog.show()
            // Keeps the error banner up for five seconds; each further resend event waits behind
            // this delay.
            delay(5000)
            val verifyOtpViewModel = viewModel as VerifyOTPViewModel
            verifyOtpViewModel.launchOnViewModelScope {
                verifyOtpViewModel.showErrorBanner.value=false
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

/*
 * For each resendEvent, shows otpRepository, waits five seconds, then sets showErrorBanner to
 * false from a coroutine in the view model's scope; errors are printed, then rethrown.
 */
package app.deleteaccount

import androidx.lifecycle.viewModelScope
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun VerifyOtpFragment.observeShowErrorBanner(){
    try {
        for (event in (viewModel as VerifyOtpViewModel).resendEvent) {
            // The account is removed: show the congrats dialog
            otpRepository.show()
            // This delay suspends the loop, so later resend events wait until the five seconds
            // pass.
            delay(5000)
            val verifyOtpViewModel = viewModel as VerifyOtpViewModel
            verifyOtpViewModel.viewModelScope.launch {
                verifyOtpViewModel.showErrorBanner.value=false
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

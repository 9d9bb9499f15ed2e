package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

/**
 * Each logout event dismisses the congrats dialog, clears stored preferences, then logs out.
 */
suspend fun VerifyOtpFragment.observeLogout(){
    try {
        for (event in (viewModel as VerifyOtpViewModel).logoutEvent) {
            //Dismiss Dialog
            otpRepository.dismiss()
            (viewModel as VerifyOtpViewModel).dataManager.clearSharedPreference()
            (viewModel as VerifyOtpViewModel).dataManager.logoutCallFromUserClick()
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

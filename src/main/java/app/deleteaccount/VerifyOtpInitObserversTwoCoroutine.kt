package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

/**
 * Each logout event dismisses the dialog, clears stored preferences, then logs out.
 */
suspend fun VerifyOtpFragment.observeLogout(){
    try {
        for (event in (viewModel as VerifyOTPViewModel).logoutEvent) {
            //Dismiss Dialog
            dialog.dismiss()
            (viewModel as VerifyOTPViewModel).dataManager.clearSharedPreference()
            (viewModel as VerifyOTPViewModel).dataManager.logoutCallFromUserClick()
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

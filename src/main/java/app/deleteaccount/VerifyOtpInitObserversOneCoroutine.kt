/*
 * Shows otpTimer for each removeAccountEvent until that channel ends; errors are printed, then
 * rethrown.
 */
package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

suspend fun VerifyOtpFragment.observeWarningDialog(){
    try {
        for (event in (viewModel as VerifyOtpViewModel).removeAccountEvent) {
            //Show Dialog
            otpTimer.show()
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

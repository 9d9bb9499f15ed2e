/*
 * Forwards to the OTP view model's removeAccount on the caller's coroutine.
 */
package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

class VerifyOtpRemoveAccountDialogJob (private val fragment: VerifyOtpFragment){
    suspend fun execute(){
        (fragment.viewModel as VerifyOtpViewModel).removeAccount()
    }
}

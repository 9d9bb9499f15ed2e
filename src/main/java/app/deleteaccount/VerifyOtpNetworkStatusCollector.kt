/*
 * Reflects a connection change on the OTP screen: when offline it raises the view model's error
 * banner flag and shows the no-internet text, and when online it clears both.
 */
package app.deleteaccount

import com.allaro.education.R
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import app.ui.binding.EditFormBinding

class VerifyOtpNetworkStatusCollector (private val fragment: VerifyOtpFragment){
    suspend fun collect(connected:Boolean){
        // Both branches write the label and the banner flag together, so the two cannot disagree
        // after any update.
        if (!connected){
            (fragment.viewModel as VerifyOtpViewModel).showErrorBanner.value=true
            (fragment.binding as EditFormBinding).firstLabel.setText(R.string.no_internet_error)
        }else{
            (fragment.binding as EditFormBinding).firstLabel.setText("")
            (fragment.viewModel as VerifyOtpViewModel).showErrorBanner.value=false
        }

    }
}

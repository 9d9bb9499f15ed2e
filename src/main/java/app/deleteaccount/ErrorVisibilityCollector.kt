/*
 * Shows the first label while resend is visible and hides it otherwise. ResetOnErrorCollector also
 * sets this visibility, so the most recent emission wins.
 */
package app.deleteaccount

import android.view.View
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.flow.collectLatest

class ErrorVisibilityCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        fragment.viewModel.isResendVisible.collectLatest { visible ->
            fragment.dataBinding.firstLabel.visibility = if (visible) View.VISIBLE else View.GONE

            // The OTP fields are cleared only when the label becomes visible, not when it is
            // hidden.
            if (visible) {
                fragment.clearOtpFields()
            }

        }
    }

}

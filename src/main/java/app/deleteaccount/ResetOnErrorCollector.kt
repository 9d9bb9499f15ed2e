/*
 * When the error banner flag turns on, this shows the first label. If resend is not already
 * visible, it also empties the four OTP digit values and resets the input length.
 */
package app.deleteaccount

import android.view.View
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.flow.collectLatest

class ResetOnErrorCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        fragment.viewModel.showErrorBanner.collectLatest { visible ->
            fragment.dataBinding.firstLabel.visibility = if (visible) View.VISIBLE else View.GONE

            // Reset the OTP input unless the resend state is already showing
            if (visible && !fragment.viewModel.isResendVisible.value) {
                // Focus goes back to the first field, so typing restarts at digit one.
                fragment.dataBinding.firstField.requestFocus()
                fragment.viewModel.otpDigit1.value = ""
                fragment.viewModel.otpDigit2.value = ""
                fragment.viewModel.otpDigit3.value = ""
                fragment.viewModel.otpDigit4.value = ""
                // The length is reset to 1 rather than 0, and this value is kept alongside the
                // cleared digits.
                fragment.viewModel.otpLength.value = 1
            }
        }
    }
}

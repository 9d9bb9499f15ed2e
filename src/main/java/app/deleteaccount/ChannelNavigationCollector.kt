/*
 * Clears the OTP fields for each event read from the view model's otpValidationFailedEvent, until
 * the loop ends or fails.
 */
package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

class ChannelNavigationCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        try {
            for (event in fragment.viewModel.otpValidationFailedEvent) {
                fragment.clearOtpFields()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after printing lets cancellation and failures still reach the caller.
            throw e
        }
    }
}

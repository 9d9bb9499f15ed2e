/*
 * Renders the resend countdown into the third label. A value of 60 shows the plain resend text.
 * Any other value shows the "resend in" text followed by a coloured mm:ss-style time.
 */
package app.deleteaccount

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.allaro.education.R
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.flow.collectLatest

class ResendTimerCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        fragment.viewModel.resendTimer.collectLatest { seconds ->
            val spn = SpannableStringBuilder()
            val time = "00:$seconds"

            // 60 is treated as the idle state, so no countdown is shown.
            if (seconds == 60) {
                spn.append(fragment.getString(R.string.resend_otp))
            } else {
                spn.append(fragment.getString(R.string.resend_otp_in))
                spn.append(" ")
                // Values of 10 and below turn red; higher values stay black.
                val color = ContextCompat.getColor(
                    fragment.requireContext(), if (seconds <= 10) R.color.red else R.color.black
                )
                val colorLength = spn.length
                // Single-digit values get a leading zero, so 7 renders as "00:07" and 25 as
                // "00:25".
                if (seconds < 10) {
                    spn.append("00:0$seconds")
                } else {
                    spn.append(time)
                }
                spn.setSpan(ForegroundColorSpan(color), colorLength, spn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            fragment.dataBinding.thirdLabel.text = spn
        }
    }
}

/*
 * Renders each resend-countdown value from the fragment's view model into the subtitle view.
 * collectLatest drops an unfinished render when a newer value arrives.
 */
package app.signup.otp

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ResendTimerObserver(fragment: EnterOtpFragment) {
    fragment.viewModel.resendCountdown.collectLatest { value ->
        val text = SpannableStringBuilder()
        val seconds = "00:$value"
        // A value of 30 is treated as the idle state, so only the resend prompt is shown, with no
        // timer.
        if (value == 30) {
            text.append(fragment.getString(R.string.resend_otp))
        } else {
            text.append(fragment.getString(R.string.resend_otp_in)).append(" ")
            // The last ten seconds of the countdown are shown in red.
            val color = if (value <= 10) {
                ContextCompat.getColor(fragment.requireContext(), R.color.red)
            } else {
                ContextCompat.getColor(fragment.requireContext(), R.color.black)
            }
            // The span starts after the prompt, so only the time text gets the color.
            val start = text.length
            // Showing seconds in double digits
            if (value < 10) {
                text.append("00:0" + value)
            } else {
                text.append(seconds)
            }
            text.setSpan(
                ForegroundColorSpan(color),
                start,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        fragment.binding.subtitleView.text = text
    }
}

/*
 * Rebuilds the second label whenever the masked mobile number changes: the description string, a
 * space, then the number in bold and black. With collectLatest, a new emission cancels any rebuild
 * still in progress.
 */
package app.deleteaccount

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.allaro.education.R
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.flow.collectLatest

class DescriptionCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        fragment.viewModel.maskedMobileNumber.collectLatest {
            val spn = SpannableStringBuilder()
            spn.append(fragment.getString(R.string.verify_otp_description))
            spn.append(" ")
            val color = ContextCompat.getColor(fragment.requireContext(), R.color.black)
            val colorSpan = ForegroundColorSpan(color)
            // Both spans start at the same offset, after the description and space. If that prefix
            // is 23 characters long, the bold and colour spans both cover index 23 to the end.
            val colorLength = spn.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldLength = spn.length
            // This reads the flow's current value rather than the emitted item, so the text always
            // shows the latest number.
            spn.append(fragment.viewModel.maskedMobileNumber.value)
            spn.setSpan(boldSpan, boldLength, spn.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spn.setSpan(colorSpan, colorLength, spn.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // This is an immutable copy, so later changes to the builder cannot change the label's
            // text.
            fragment.dataBinding.secondLabel.text = SpannedString(spn)
        }
    }
}

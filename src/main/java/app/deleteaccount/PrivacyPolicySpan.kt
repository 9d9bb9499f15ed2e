/*
 * A clickable text span that, when tapped, navigates from the OTP verification screen to the web
 * view screen showing the delete-account privacy policy page.
 */
package app.deleteaccount

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

class PrivacyPolicySpan (private val fragment: VerifyOtpFragment): ClickableSpan(){
    override fun onClick(widget: View) {
        // The action carries the title and url as bundle arguments for the web view destination.
        val action =
            ActionVerifyOtpFragmentToWebViewFragment(title = "Privacy policy", url = "https://static.example/privacy-policy/privacy-policy-with-delete.html")
        fragment.findNavController().navigate(action)
    }
}

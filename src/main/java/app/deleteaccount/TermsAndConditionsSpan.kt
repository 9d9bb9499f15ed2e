/*
 * A clickable text span that, when tapped, navigates from the OTP verification screen to the web
 * view screen showing the terms and conditions page.
 */
package app.deleteaccount

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment

class TermsAndConditionsSpan (private val fragment: VerifyOtpFragment): ClickableSpan(){
    override fun onClick(widget: View) {
        val action =
            ActionVerifyOtpFragmentToWebViewFragment(
                title = "Terms & Conditions",
                url = "https://static.example/privacy-policy/terms-and-conditions.html"
            )
        // findNavController throws if the fragment is not hosted in a navigation host, so a tap
        // after the fragment is detached fails here.
        fragment.findNavController().navigate(action)
    }
}

/*
 * Clickable span for the login screen's privacy policy text: a tap navigates from the login
 * fragment to the web view, passing the label "Privacy policy" and the policy page address.
 */
package app.login

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.login.LoginFragment

class PrivacyClickableSpan(private val fragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val action = ActionLoginFragmentToWebViewFragment(
            "Privacy policy",
            "https://legal.example/privacy-policy/PRIVACY_POLICY_WITHOUT_DELETE.html"
        )
        fragment.findNavController().navigate(action)
    }
}

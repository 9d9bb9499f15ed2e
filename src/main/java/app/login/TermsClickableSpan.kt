/*
 * Clickable span for the login screen's terms text: a tap navigates from the login fragment to the
 * web view, passing the label "Terms & Conditions" and the terms page address.
 */
package app.login

import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.login.LoginFragment

class TermsClickableSpan(private val fragment: LoginFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val action = ActionLoginFragmentToWebViewFragment(
            "Terms & Conditions",
            "https://legal.example/privacy-policy/terms-and-conditions.html"
        )
        fragment.findNavController().navigate(action)
    }
}

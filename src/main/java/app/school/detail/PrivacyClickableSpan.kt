/*
 * Makes tapped text open the privacy policy page by passing a fixed address and title to
 * SchoolDetailFragment.openWebPage.
 */
package app.school.detail

import android.text.style.ClickableSpan
import android.view.View

class PrivacyClickableSpan(val fragment: SchoolDetailFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        SchoolDetailFragment.openWebPage(fragment,
            "https://legal.example/privacy-policy/PRIVACY_POLICY_WITH_DELETE.html",
            "Privacy policy")
    }
}

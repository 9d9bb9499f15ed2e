/*
 * Makes tapped text open the terms-and-conditions page through SchoolDetailFragment.openWebPage
 * with a fixed address and title.
 */
package app.school.detail

import android.text.style.ClickableSpan
import android.view.View

class TermsClickableSpan(val fragment: SchoolDetailFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        SchoolDetailFragment.openWebPage(fragment,
            "https://legal.example/privacy-policy/terms-and-conditions.html",
            "Terms & Conditions")
    }
}

/*
 * Navigation directions from the OTP screen to the web view, exposing the action id and packing
 * the title and url into a Bundle.
 */
package app.deleteaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class ActionVerifyOtpFragmentToWebViewFragment(
    val title: String?,
    val url: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_verifyOtpFragment_to_webViewFragment

    override fun getArguments(): Bundle {
            // A fresh Bundle is built on each call; its keys must match the destination's argument
            // names, and a null title is stored as null.
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }
}

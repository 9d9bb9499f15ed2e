/*
 * Navigation action from the additional-details screen to a web view screen, passing the title and
 * URL as Bundle strings under the keys "title" and "url".
 */
package signup.additionaldetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class ActionAdditionalDetailsMainFragmentToWebViewFragment2(
    val title: String,
    val url: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_additionalDetailsMainFragment_to_webViewFragment2

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", title)
            result.putString("url", url)
            return result
        }
}

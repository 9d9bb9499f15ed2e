/*
 * Navigation action from the login screen to the web view screen, passing the title and url to the
 * destination as string arguments in a Bundle.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class ActionLoginFragmentToWebViewFragment(
    val title: String,
    val url: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_webViewFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", title)
            result.putString("url", url)
            return result
        }
}

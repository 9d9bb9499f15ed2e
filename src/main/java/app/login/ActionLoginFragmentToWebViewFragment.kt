package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class ActionLoginFragmentToWebViewFragment(
    val title: String,
    val url: String
) : NavDirections {
    override val actionId = R.id.action_loginFragment_to_webViewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            result.putString("url", url)
            return result
        }
}

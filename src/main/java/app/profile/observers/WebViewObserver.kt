/*
 * Forwards each (url, title) element of the view model's editEvents to the web-view destination as
 * Bundle arguments, navigating once per element.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class WebViewObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe(){
        val events = fragment.viewModel.editEvents
        try {
            for (item in events) {
                // Destructuring takes component1 as url and component2 as title, so the element's
                // component order decides which value lands under which key.
                val (url, title) = item
                val navController = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                navController.navigate(R.id.action_profileFragment_to_webViewFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }
}

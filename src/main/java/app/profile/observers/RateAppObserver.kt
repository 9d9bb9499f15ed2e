/*
 * Opens the app's store listing whenever errorEvents yields an element, trying the store app's
 * market URI first and the web store page if nothing handles it.
 */
package app.profile.observers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.allaro.education.ui.profile.main.ProfileMainFragment

class RateAppObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe() {
        val events = fragment.viewModel.errorEvents
        try {
            for (event in events) {
                // A fallback that also finds no handler throws past this inner catch into the
                // outer one, ending the loop.
                try {
                    // startActivity throws ActivityNotFoundException when no installed activity
                    // accepts the ACTION_VIEW intent for this URI.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.allaro.education")
                        )
                    )
                } catch (exception: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.allaro.education")
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }
}

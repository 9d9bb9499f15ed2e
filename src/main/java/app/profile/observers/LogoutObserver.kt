/*
 * Opens the logout dialog destination once for every element that arrives from the view model's
 * logoutEvents, running until that source ends or observe fails.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class LogoutObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe(){
        val events = fragment.viewModel.logoutEvents
        try {
            // The element itself is ignored; only its arrival counts.
            for (item in events) {
                val bundle = Bundle()
                fragment.findNavController().navigate(R.id.navigate_to_logoutDialogFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }

}

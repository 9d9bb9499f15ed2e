/*
 * Each element of the view model's profileUpdateEvents triggers one navigation to the
 * profile-details destination, with an empty Bundle carrying no arguments.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class ProfileDetailsObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe(){
        val events = fragment.viewModel.profileUpdateEvents
        try {
            // A navigate failure exits through the catch, so later elements go unhandled here.
            for (item in events) {
                val bundle = Bundle()
                fragment.findNavController().navigate(R.id.navigate_to_profileDetailsFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }
}

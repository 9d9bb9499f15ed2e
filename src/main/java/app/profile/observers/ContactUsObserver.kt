/*
 * Each element read from the view model's navigationEvents sends the fragment's NavController
 * along the profile-to-contact-us action, one navigation per element.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class ContactUsObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe() {
        val events = fragment.viewModel.navigationEvents
        try {
            for (event in events) {
                val bundle = Bundle()
                // An action not valid from the current destination makes navigate throw, which
                // ends the loop.
                fragment.findNavController().navigate(R.id.action_profileFragment_to_contactUsFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }
}

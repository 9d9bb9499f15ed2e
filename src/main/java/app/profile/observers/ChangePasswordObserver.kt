/*
 * Turns each element of the view model's examEvents into one navigation to the change-password
 * destination while the calling coroutine runs observe.
 */
package app.profile.observers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.profile.main.ProfileMainFragment

class ChangePasswordObserver(private val fragment: ProfileMainFragment) {
    suspend fun observe(){
        val events = fragment.viewModel.examEvents
        try {
            // Element values go unused; navigate receives an empty Bundle and null options.
            for (item in events) {
                val bundle = Bundle()
                fragment.findNavController().navigate(R.id.navigate_to_changePasswordFragment, bundle, null)
            }
        } catch (e: Exception) {
            // Log and rethrow so the failure still reaches the caller
            e.printStackTrace()
            throw e
        }
    }
}

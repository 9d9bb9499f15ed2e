/*
 * Iterates the view model's navigation events and pops the back stack once per event, so execute
 * suspends until the events run out or the coroutine is cancelled.
 */
package app.changepassword.ui

import androidx.navigation.fragment.findNavController
import app.profile.changepassword.ChangePasswordViewModel
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment

class ChangePasswordResultCollector (private val fragment: ChangePasswordFragment){
    suspend fun execute(){
        val events = (fragment.viewModel as ChangePasswordViewModel).navigationEvents
        try {
            // Each received event closes the screen.
            for (event in events) {
                fragment.findNavController().popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

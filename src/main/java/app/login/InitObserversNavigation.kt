/*
 * Moves on after login: invoke suspends on loginEventChannel, then starts MainActivity and
 * finishes the login activity.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import com.allaro.education.ui.authentication.login.LoginFragment
import com.allaro.education.ui.main_activity.MainActivity

class InitObserversNavigation(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        // Waits for a single login event, then opens the main screen
        fragment.viewModel.loginEventChannel.receive()
        // A missing notificationBundle extra becomes an empty Bundle, so MainActivity always
        // receives one.
        val bundle = fragment.requireActivity().intent.getBundleExtra("notificationBundle") ?: Bundle(0)
        fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java).putExtra("notificationBundle", bundle))
        fragment.requireActivity().finish()
    }
}

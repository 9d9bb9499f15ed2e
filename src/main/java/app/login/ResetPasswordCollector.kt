/*
 * Turns each item from the login view model's sideEffectChannel, whatever its value, into
 * navigation to the enter-mobile-number screen with isResetPasswordEvent true. ClickDispatcher
 * case 0 sends false on the same action. The loop ends when the channel closes.
 */
package app.login

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.login.LoginFragment

class ResetPasswordCollector(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        val channel = fragment.viewModel.sideEffectChannel
        try {
            for (event in channel) {
                val story = fragment.findNavController()

                val bundle = Bundle().apply {
                    putBoolean("isResetPasswordEvent", true)
                }
                story.navigate(R.id.action_loginFragment_to_enterMobileNoFragment, bundle, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

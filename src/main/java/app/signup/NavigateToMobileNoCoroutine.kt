/*
 * Suspends while draining the sign-up view model's mobile-number channel, navigating to the
 * mobile-number screen for each event with isResetPasswordEvent set to false. The loop ends when
 * the channel closes, and any exception, cancellation included, is printed and then rethrown.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.SignUpFragment

class NavigateToMobileNoCoroutine(
    private val fragment: SignUpFragment
) {
    suspend fun run() {
        val channel = fragment.viewModel.mobileNoEvents
        try {
            for (event in channel) {
                fragment.findNavController().navigate(
                    R.id.action_signUpFragment_to_enterMobileNoFragment, Bundle().apply {
                        putBoolean("isResetPasswordEvent", false)
                    }, null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

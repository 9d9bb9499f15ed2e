/*
 * Drains the sign-up view model's login channel, navigating from sign-up to login once per event,
 * and returns only when the channel closes.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.SignUpFragment

class NavigateToLoginCoroutine(
    private val fragment: SignUpFragment
) {
    suspend fun run() {
        val channel = fragment.viewModel.loginEvents
        try {
            for (event in channel) {
                fragment.findNavController().navigate(
                    R.id.action_signUpFragment_to_loginFragment, Bundle(), null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

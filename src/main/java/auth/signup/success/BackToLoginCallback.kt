/*
 * Replaces the system back press on the success screen with navigation to the login screen, using
 * the fragment's nav controller and a fixed action id.
 */
package auth.signup.success

import androidx.activity.OnBackPressedCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment

class BackToLoginCallback(@JvmField val fragment: SuccessFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.apply {
            val action = ActionOnlyNavDirections(R.id.action_successFragment_to_loginFragment)
            findNavController().navigate(action)
        }
    }
}

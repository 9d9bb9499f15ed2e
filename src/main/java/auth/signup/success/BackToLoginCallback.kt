package auth.signup.success

import androidx.activity.OnBackPressedCallback
import c2.d_2
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment
import f2.a_2

/**
 * Created enabled, so every back press reaches handleOnBackPressed instead of the default
 * behaviour.
 */
class BackToLoginCallback(@JvmField val fragment: SuccessFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.apply {
            // Uses the successFragment-to-loginFragment action id.
            val action = a_2(R.id.action_successFragment_to_loginFragment)
            d_2.o(this).n(action)
        }
    }
}

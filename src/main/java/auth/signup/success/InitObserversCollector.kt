package auth.signup.success

import c2.d_2
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment
import f2.a_2

suspend fun SuccessFragment.observeLoginEvents() {
    // Throws ClassCastException if the fragment's viewModel is not a SuccessViewModel.
    val loginEvents = (viewModel as SuccessViewModel).loginEvents
    try {
        // Every event on the channel navigates back to the login screen
        for (event in loginEvents) {
            d_2.o(this).n(a_2(R.id.action_successFragment_to_loginFragment))
        }
    } catch (e: Exception) {
        // Rethrowing after logging keeps cancellation and failures visible to the caller.
        e.printStackTrace()
        throw e
    }
}

/*
 * Drains the success view model's login channel and navigates to login once per event, until the
 * channel closes or collection is cancelled.
 */
package auth.signup.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment

suspend fun SuccessFragment.observeLoginEvents() {
    val loginEvents = (viewModel as SuccessViewModel).loginEvents
    try {
        // Every event on the channel navigates back to the login screen
        for (event in loginEvents) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_successFragment_to_loginFragment))
        }
    } catch (e: Exception) {
        // Cancellation also lands here, since it is an Exception, and is rethrown after printing.
        e.printStackTrace()
        throw e
    }
}

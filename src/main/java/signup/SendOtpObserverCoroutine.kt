/*
 * Navigates to the OTP screen for each pair from singleEventChannel, passing the first element as
 * the response and the second as the reset flag.
 */
package signup

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment

suspend fun EnterMobileNoFragment.sendOtpObserver() {

    val events = viewModel.singleEventChannel
    try {
        for (event in events) {
            val direction = ActionEnterMobileNoFragmentToEnterOtpFragment(event.first, event.second)
            findNavController().navigate(direction)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrowing keeps cancellation visible to the launching scope.
        throw e
    }
}

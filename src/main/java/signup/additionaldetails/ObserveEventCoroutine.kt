/*
 * Starts the back-press step for each element taken from successEvents; any exception is printed
 * and then rethrown to the caller.
 */
package signup.additionaldetails

import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment
import coroutines.launch

internal suspend fun AdditionalDetailsMainFragment.observeEventCoroutine() {
    try {
        for (event in viewModel.successEvents) {
            launch(true) {
                handleBackPressCoroutine()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

/*
 * Navigates to the success screen with each non-null response taken from registrationResult,
 * passing it as metaData. Null elements are skipped, and exceptions are printed, then rethrown.
 */
package signup.additionaldetails

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment

internal suspend fun AdditionalDetailsMainFragment.registerResponseCoroutine() {
    try {
        for (response in viewModel.registrationResult) {
            response?.let {
                findNavController().navigate(ActionAdditionalDetailsMainFragmentToSuccessFragment(it))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

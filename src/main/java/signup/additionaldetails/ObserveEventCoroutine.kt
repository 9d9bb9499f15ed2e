package signup.additionaldetails

import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment

internal suspend fun AdditionalDetailsMainFragment.observeEventCoroutine() {
    try {
        for (event in viewModel.successEvents) {
            // Each success event runs the same back step used for a back press.
            launchWithLoadingDialog(true) {
                handleBackPressCoroutine()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

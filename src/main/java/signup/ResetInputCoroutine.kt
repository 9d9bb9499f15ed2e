/*
 * Clears the view model's error message each time mobileNo emits a value.
 */
package signup

import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment

suspend fun EnterMobileNoFragment.resetInput() {
    viewModel.mobileNo.collect {
        viewModel.errorMessage.value = ""
    }
}

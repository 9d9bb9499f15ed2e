/*
 * Copies each errorMessage value onto the input layout's error text.
 */
package signup

import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment

suspend fun EnterMobileNoFragment.showMobileError() {
    viewModel.errorMessage.collect { error ->
        binding.inputLayout.error = error
    }
}

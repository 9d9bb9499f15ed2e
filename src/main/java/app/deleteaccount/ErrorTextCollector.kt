/*
 * Shows each error message from the view model in the first label, replacing the previous text.
 */
package app.deleteaccount

import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment
import kotlinx.coroutines.flow.collectLatest

class ErrorTextCollector(private val fragment: VerifyOtpFragment) {
    suspend fun collect() {
        fragment.viewModel.errorMessage.collectLatest { message ->
            fragment.dataBinding.firstLabel.text = message
        }
    }
}

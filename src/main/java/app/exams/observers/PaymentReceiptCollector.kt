/*
 * For each receipt received, reloads the exams and then opens the payment-successful screen with
 * that receipt. Any exception, including cancellation, is logged and rethrown, which ends the
 * loop.
 */
package app.exams.observers

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.collectPaymentReceipt() {
    val receipts = viewModel.paymentReceiptChannel
    try {
        for (receipt in receipts) {
            reloadExams()

            // Navigate to receipt screen, pass receipt explicitly
            findNavController().navigate(
                NavigateToPaymentSuccessfulScreen(receipt)
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

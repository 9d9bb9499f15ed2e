package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

/**
 * A failed payment is shown to the user; the exams stay unpurchased.
 */
suspend fun ExamsFragment.collectPaymentFailed() {
    try {
        for (event in viewModel.paymentFailedChannel) {
            showMessage("Payment Failed")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

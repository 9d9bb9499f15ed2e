package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

/**
 * Starts a payment for each order JSON sent by the shared payment view model.
 */
suspend fun ExamsFragment.collectPaymentJson() {
    val orders = paymentGateWaySharedViewModel.createOrderFlow
    try {
        for (json in orders) {
            startRazorpayPayment(json)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrowing after logging lets cancellation and failures still reach the caller.
        throw e
    }
}

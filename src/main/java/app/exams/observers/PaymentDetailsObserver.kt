/*
 * Forwards each payment-details event from the shared selection view model to the payment gateway
 * view model, which opens checkout with it.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observePaymentDetails() {
    val paymentDetailsItems = examsSelectionSharedViewModel.paymentDetailsEvents
    try {
        for (paymentDetails in paymentDetailsItems) {
            paymentGateWaySharedViewModel.openCheckout(paymentDetails)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

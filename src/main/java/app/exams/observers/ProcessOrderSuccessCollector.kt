/*
 * Hands each order from the payment-success stream to processOrder with true. Any exception is
 * logged and rethrown, so collection stops at the first failure.
 */
package app.exams.observers

import app.exams.viewmodel.processOrder
import com.allaro.education.ui.exams.ExamsFragment

/** Collects process order success events and calls ViewModel. */
suspend fun ExamsFragment.collectProcessOrderSuccess() {
    val payments = paymentGateWaySharedViewModel.paymentSuccessFlow
    try {
        for (order in payments) {
            viewModel.processOrder(true, order)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

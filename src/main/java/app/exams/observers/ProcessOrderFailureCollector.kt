/*
 * Hands each order from the payment-failure stream to processOrder with false. Any exception is
 * logged and rethrown, so collection stops at the first failure.
 */
package app.exams.observers

import app.exams.viewmodel.processOrder
import com.allaro.education.ui.exams.ExamsFragment

/** Collects process order failure events and calls ViewModel. */
suspend fun ExamsFragment.collectProcessOrderFailure() {
    val payments = paymentGateWaySharedViewModel.paymentFailureFlow
    try {
        for (order in payments) {
            viewModel.processOrder(false, order)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

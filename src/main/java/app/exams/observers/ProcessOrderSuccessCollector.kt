package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

/** Collects process order success events and calls ViewModel. */
suspend fun ExamsFragment.collectProcessOrderSuccess() {
    val payments = paymentGateWaySharedViewModel.value.paymentSuccessFlow
    try {
        for (order in payments) {
            // true marks the order as paid; the failure collector passes false.
            examsViewModel().processOrder(true, order)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

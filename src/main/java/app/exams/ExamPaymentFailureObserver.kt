/*
 * Shows "Payment Failed" once for each value from the view model's orderDoneChannel and ignores
 * the value itself.
 */
package app.exams

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examPaymentFailureObserver() {
    try {
        for (event in viewModel.orderDoneChannel) {
            showMessage("Payment Failed")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

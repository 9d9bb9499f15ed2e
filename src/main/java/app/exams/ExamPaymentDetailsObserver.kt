/*
 * Forwards each item from paymentDetailsEvents to openCheckout on the payment gateway model until
 * the channel closes, and logs and rethrows any error.
 */
package app.exams

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examPaymentDetailsObserver() {
    try {
        for (item in lorsaTorSharedViewModel.paymentDetailsEvents) {
            paymentGateWaySharedViewModel.openCheckout(item)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

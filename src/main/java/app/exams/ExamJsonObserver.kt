/*
 * Passes each value from openDateSelectionEvent to openPaymentCheckout until the channel closes,
 * and logs and rethrows any error.
 */
package app.exams

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examJsonObserver() {
    try {
        for (json in lorsaTorSharedViewModel.openDateSelectionEvent) {
            openPaymentCheckout(json)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

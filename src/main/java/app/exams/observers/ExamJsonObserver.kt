/*
 * Starts a Razorpay payment for every exam JSON value the shared selection view model emits,
 * printing and then rethrowing any failure.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeExamJson() {
    val examJsons = examsSelectionSharedViewModel.examJsonFlow
    try {
        for (examJson in examJsons) {
            startRazorpayPayment(examJson)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

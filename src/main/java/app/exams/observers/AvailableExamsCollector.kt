/*
 * Shows an exam dialog on the fragment for each non-null entry in the shared view model's
 * availableExams, in order.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun availableExamsCollector(
    fragment: ExamsFragment
){
    val availableExams = fragment.scheduledExamsSharedViewModel.availableExams
    try {
        for (exam in availableExams) {
            exam?.let {
                fragment.showExamDialog(it)
            }
        }
    }catch (e : Exception){
        // Logs, then rethrows so the caller still sees the failure.
        e.printStackTrace()
        throw e
    }
}

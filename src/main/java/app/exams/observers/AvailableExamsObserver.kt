/*
 * Shows an exam dialog for each exam that the view model's available-exams source yields. Any
 * failure is printed and then rethrown.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeAvailableExams() {
    val availableExams = viewModel.availableExams
    try {
        for (nextExam in availableExams) {
            showExamDialog(nextExam)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

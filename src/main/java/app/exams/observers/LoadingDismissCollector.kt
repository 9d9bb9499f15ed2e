package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

/**
 * Reloads the exams each time the view model signals it.
 */
suspend fun ExamsFragment.collectLoadingDismiss() {
    val events = viewModel.reloadExamsChannel
    try {
        for (event in events) {
            reloadExams()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrown so that cancellation of the collecting coroutine is not swallowed.
        throw e
    }
}

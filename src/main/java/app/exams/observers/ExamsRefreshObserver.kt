package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeExamsRefresh() {
    val refreshEvents = viewModel.refreshEvents
    try {
        // The emitted value is ignored; each event only triggers a refresh.
        for (refreshEvent in refreshEvents) {
            scheduledExamsSharedViewModel.scheduledExams.scheduleFetch()
            examsSelectionSharedViewModel.clearSelection()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrown after logging so the caller still sees failures, cancellation included.
        throw e
    }
}

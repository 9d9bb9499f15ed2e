package ui.home.observers

import com.allaro.education.ui.home.HomeFragment
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.UnitProvider

/**
 * COLLECTOR: AVAILABLE EXAM
 *
 * Shows an ExamBottomSheet for each AvailableExam received.
 */
suspend fun collectAvailableExams(fragment: HomeFragment) {
    val channel = fragment.viewModel.loadingFlow2
    try {
        for (exam in channel) {
            val modalBottomSheet = ExamBottomSheet(
                fragment.requireContext(),
                exam,
                fragment.viewModel,
                UnitProvider
            )
            modalBottomSheet.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

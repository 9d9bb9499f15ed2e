/*
 * Turns each exam arriving from the shared view model's availableExams into a shown
 * ExamBottomSheet, one sheet per non-null element in arrival order, until that source ends or an
 * exception stops the loop.
 */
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
    val channel = fragment.scheduledExamsSharedViewModel.availableExams
    try {
        for (exam in channel) {
            // Null entries are dropped without showing anything.
            if (exam == null) continue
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

package ui.home.observers

import androidx.core.view.isVisible
import com.allaro.education.ui.home.HomeFragment

/**
 * The purchased exams go into the exam list; an empty list shows the instruction box instead.
 */
suspend fun collectScheduledExams(fragment: HomeFragment) {
    fragment.scheduledExamsSharedViewModel.purchasedExams.collect { exams ->
        fragment.examsAdapter.submitList(exams)
        fragment.dataBinding.rootLayout.isVisible = exams != null && exams.isEmpty()
    }
}

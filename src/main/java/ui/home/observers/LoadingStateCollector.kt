package ui.home.observers

import com.allaro.education.ui.home.HomeFragment

/**
 * While the scheduled list loads, the instruction box stays hidden.
 */
suspend fun collectLoadingState(fragment: HomeFragment) {
    fragment.scheduledExamsSharedViewModel.scheduledExams.loadingFlow.collect { loading ->
        if (loading) fragment.dataBinding.rootLayout.visibility = android.view.View.GONE
    }
}

package ui.home.observers

import com.allaro.education.ui.home.HomeFragment

/**
 * The exam the server offers next goes into Home's banner list.
 */
suspend fun collectHomeState(fragment: HomeFragment) {
    fragment.scheduledExamsSharedViewModel.scheduledExam.collect { scheduledExam ->
        fragment.adapter.submitList(listOfNotNull(scheduledExam?.availableExam))
    }
}

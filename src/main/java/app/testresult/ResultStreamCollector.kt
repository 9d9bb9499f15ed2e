/*
 * Navigates to the exam result screen once for each event received from the view model's channel,
 * until the channel closes.
 */
package app.testresult

import com.allaro.education.ui.test_result.TestResultFragment
import com.allaro.education.ui.test_result.TestResultFragment.Companion.navigateToExamResult

class ResultStreamCollector(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        try {
            // Every event received on the channel triggers the navigation
            for (event in fragment.viewModel.examResultChannel) {
                fragment.navigateToExamResult()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // It is rethrown after logging so the caller still sees the failure.
            throw e
        }
    }
}

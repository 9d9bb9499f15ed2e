/*
 * Navigates to the test detail screen once for each event received from testDetailChannel, and
 * stops when that channel closes.
 */
package app.testresult

import com.allaro.education.ui.test_result.TestResultFragment
import com.allaro.education.ui.test_result.TestResultFragment.Companion.navigateToTestDetail

class ResultStreamCollectorAlt(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        try {
            // Every event received on the channel triggers the navigation
            for (event in fragment.viewModel.testDetailChannel) {
                fragment.navigateToTestDetail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after logging lets cancellation and errors still reach the caller.
            throw e
        }
    }
}

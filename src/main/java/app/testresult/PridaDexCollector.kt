/*
 * Sends each emitted summary's subject-wise list to the adapter; a null emission submits null.
 */
package app.testresult

import com.allaro.education.ui.test_result.TestResultFragment
import kotlinx.coroutines.flow.collectLatest

class PridaDexCollector(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.sharedPridaDex.collectLatest {
            fragment.adapter.submitList(it?.subjectWiseSummaryList)
        }
    }
}

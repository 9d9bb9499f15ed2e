/*
 * Submits every subject evaluation list the view model emits to the fragment's subject evaluation
 * adapter while collection runs.
 */
package app.testresult

import com.allaro.education.ui.test_result.TestResultFragment
import kotlinx.coroutines.flow.collectLatest

class SubjectEvaluationCollector(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.subjectEvaluationFlow.collectLatest { data ->
            fragment.adapterSubjectEvaluation.submitList(data)
        }
    }
}

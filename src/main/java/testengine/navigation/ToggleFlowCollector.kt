/*
 * Watches the toggle flow held by the view model's answerUtils and pops the navigation back stack
 * on each true value.
 */
package testengine.navigation

import androidx.navigation.fragment.findNavController
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import kotlinx.coroutines.flow.FlowCollector
import testquestions.TestQuestionsViewModel

class ToggleFlowCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Collects toggleFlow in ViewModel and navigates back whenever it emits true.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        viewModel.answerUtils.toggleFlow.collect(ToggleEmitter(fragment))
    }

    class ToggleEmitter(private val fragment: TestQuestionsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values do nothing. Two true emissions in a row pop two screens, not one.
            if (value) {
                fragment.findNavController().popBackStack()
            }
        }
    }
}

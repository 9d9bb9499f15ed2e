/*
 * Feeds each answer list emitted by the view model's questionsFlow to both the questions adapter
 * and the question text adapter, so both receive the same list for every emission.
 */
package testengine.navigation

import com.solralor.testengine.ui.questions.TestQuestionsFragment
import kotlinx.coroutines.flow.FlowCollector
import testquestions.TestQuestionsViewModel

class QuestionListCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Collects questionsFlow in ViewModel into the question adapters.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        // Suspends for as long as the flow keeps emitting. The caller's coroutine scope decides
        // when collection stops.
        viewModel.questionsFlow.collect(QuestionListEmitter(fragment))
    }

    class QuestionListEmitter(private val fragment: TestQuestionsFragment) : FlowCollector<List<app.exam.model.Answer>> {
        override suspend fun emit(value: List<app.exam.model.Answer>) {
            fragment.questionsAdapter.submitList(value)
            fragment.questionTextListAdapter.submitList(value)

        }
    }
}

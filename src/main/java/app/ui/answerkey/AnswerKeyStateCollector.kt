/*
 * Feeds each list emitted by the view model's filteredAnswers flow into the fragment's page
 * adapter through submitList. collectAnswers suspends for as long as the flow keeps emitting, so
 * it must run inside a coroutine.
 */
package app.ui.answerkey

import answerkey3.AnswerKeyViewModel
import answerkey.AnswerKey
import com.allaro.education.ui.answer_key.AnswerKeyFragment
import kotlinx.coroutines.flow.FlowCollector

class AnswerKeyStateCollector(private val fragment: AnswerKeyFragment) {
    suspend fun collectAnswers() {
        (fragment.viewModel as AnswerKeyViewModel)
            .filteredAnswers
            .collect(AnswerListCollector(fragment))
    }

    private class AnswerListCollector(private val fragment: AnswerKeyFragment) :
        FlowCollector<List<AnswerKey>> {
        override suspend fun emit(value: List<AnswerKey>) {
            fragment.pageAdapter.submitList(value)
        }
    }
}

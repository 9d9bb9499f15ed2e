/*
 * Forwards each list of section stats emitted by the view model's sectionStatsFlow to the question
 * stats adapter's submitList.
 */
package testengine.navigation

import com.solralor.testengine.ui.questions.TestQuestionsFragment
import kotlinx.coroutines.flow.FlowCollector
import testquestions.TestQuestionsViewModel

class QuestionStatsCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Collects sectionStatsFlow in ViewModel into the question stats adapter.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        // Suspends until sectionStatsFlow completes or the calling coroutine is cancelled, so it
        // must be launched in a scope tied to the fragment's lifetime.
        viewModel.sectionStatsFlow.collect(QuestionStatsEmitter(fragment))
    }

    class QuestionStatsEmitter(private val fragment: TestQuestionsFragment) :
        FlowCollector<List<com.solralor.testengine.models.stats.TestEngineStatsItem>> {
        override suspend fun emit(value: List<com.solralor.testengine.models.stats.TestEngineStatsItem>) {
            fragment.questionStatsAdapter.submitList(value)
        }
    }
}

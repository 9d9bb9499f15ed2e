package testengine.navigation

import c2.d_2
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import testquestions.TestQuestionsViewModel

class ResultFlowCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Navigates back for each event received from the questionClicks channel in ViewModel.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        try {
            // Loops until questionClicks is closed; each event triggers one call.
            for (click in viewModel.questionClicks) {
                d_2.o(fragment).p()
            }
        } catch (e: Exception) {
            // Logged, then rethrown so cancellation still propagates.
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Pops the navigation back stack once for every element received from the view model's
 * questionClicks channel. The element's value is ignored.
 */
package testengine.navigation

import androidx.navigation.fragment.findNavController
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import testquestions.TestQuestionsViewModel

class ResultFlowCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Navigates back for each event received from the questionClicks channel in ViewModel.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        try {
            for (click in viewModel.questionClicks) {
                fragment.findNavController().popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that cancellation still ends the caller's coroutine.
            throw e
        }
    }
}

/*
 * Navigates to the test engine instructions screen once for each element received from the view
 * model's sectionChannel, marking the navigation as coming from the question fragment. The
 * element's value is not used. collect suspends until the channel closes or the coroutine is
 * cancelled.
 */
package testengine.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import testquestions.TestQuestionsViewModel

class NavigateInstructionCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Opens the test engine instructions for each event received from sectionChannel in ViewModel.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        try {
            for (index in viewModel.sectionChannel) {
                fragment.findNavController().navigate(
                    R.id.navigateToTestEngineInstructionFragment, Bundle().apply {
                        putBoolean("isFromQuestionFragment", true)
                    }, null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing lets cancellation and channel failures reach the caller instead of ending
            // the loop silently.
            throw e
        }
    }
}

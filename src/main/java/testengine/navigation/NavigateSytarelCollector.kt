/*
 * Navigates to the sytarel instructions screen once for each element received from the view
 * model's answerChannel, marking the navigation as coming from the question fragment. The answer
 * value is not used. collect suspends until the channel closes or the coroutine is cancelled.
 */
package testengine.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.allaro.education.R
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import testquestions.TestQuestionsViewModel

class NavigateSytarelCollector(private val fragment: TestQuestionsFragment) {
    /**
     * Opens the sytarel instructions for each event received from answerChannel in ViewModel.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel as TestQuestionsViewModel
        try {
            for (answer in viewModel.answerChannel) {
                fragment.findNavController().navigate(
                    R.id.navigateToSytarelInstructionFragment, Bundle().apply {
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

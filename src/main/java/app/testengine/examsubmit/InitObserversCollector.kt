/*
 * Turns the exam submit fragment's wait for a result into a suspend block that ends in navigation.
 */
package app.testengine.examsubmit

import androidx.navigation.fragment.findNavController
import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the next paper, then navigates to the thank you screen
 */
class InitObserversCollector(
    private val fragment: ExamSubmitFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope)  {
        // Suspends until a paper, possibly null, arrives on the conflated channel, then navigates
        // once.
        val nextPaper = fragment.viewModel.submitChannel.receive()
        val completedPaper = fragment.viewModel.paper
        val destination = ToThankYouAction(completedPaper, nextPaper)
        fragment.findNavController().navigate(destination)
    }
}

package pridadex

import com.solralor.testengine.models.Paper
import com.solralor.testengine.ui.pridadex.PridaDexFragment

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as ExamSummaryFragmentViewModel

/**
 * Coroutine body that hands every [Paper] received on the view model's paper channel
 * to `PridaDexFragment.navigateToThankYou`.
 */
internal class InitObserversPapersCoroutine(
    private val fragment: PridaDexFragment
) {
    suspend fun invokeSuspend() {
        try {
            // The loop suspends until the next paper arrives and ends only when the channel is
            // closed.
            for (paper in (fragment.viewModel as ExamSummaryFragmentViewModel).paperChannel) {
                PridaDexFragment.navigateToThankYou(fragment, paper)
            }
        } catch (e: Exception) {
            // After logging, the exception is rethrown, so cancellation and failures still
            // propagate.
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Watches the view model's boolean exam-state flow. On each true value it dismisses any open
 * dialog and starts answer submission. False values are ignored.
 */
package pridadex

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as PridaDexViewModel
import com.solralor.testengine.ui.pridadex.PridaDexFragment
import kotlinx.coroutines.flow.FlowCollector

class PridaDexInitObserversCoroutine {

    suspend fun PridaDexFragment.initObservers() {
        val paperSummaryFlow = (viewModel as PridaDexViewModel).examState.flow
        // collect suspends for as long as the flow keeps emitting, so the caller does not move
        // past this line until then.
        paperSummaryFlow.collect(PridaDexDismissCollector(this))
    }

    class PridaDexDismissCollector(private val fragment: PridaDexFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                // activeDialog may be null; then only the submission runs.
                fragment.activeDialog?.dismiss()
                (fragment.viewModel as PridaDexViewModel).launchSubmitAnswers()
            }
        }
    }
}

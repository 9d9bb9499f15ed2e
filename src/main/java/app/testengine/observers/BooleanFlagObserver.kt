/*
 * Forwards each summary-navigation event from the fragment's view model to
 * navigateToSummaryScreen, passing the event's Boolean as the auto-submit flag.
 */
package app.testengine.observers

import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.viewmodel.TestEngineFragmentViewModel

class BooleanFlagObserver(private val fragment: TestEngineFragment) {

    suspend fun run() {
        try {
            // A view model of another type throws here and is rethrown below.
            val viewModel = fragment.viewModel as TestEngineFragmentViewModel

            for (isAutoSubmit in viewModel.summaryNavigationEvent) {
                fragment.navigateToSummaryScreen(isAutoSubmit)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

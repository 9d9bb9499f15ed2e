/*
 * For each finishEvents value, calls navigateToResult with the fixed pair of "bkc" and false,
 * ignoring the event's own contents. Exceptions are printed and rethrown.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class ThankYouObserverTwo(private val fragment: TestEngineThankYouFragment) {

    suspend fun observe() {
        try {
            for (ignored in fragment.viewModel.finishEvents) {
                TestEngineThankYouFragment.navigateToResult(fragment, Pair("bkc", false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

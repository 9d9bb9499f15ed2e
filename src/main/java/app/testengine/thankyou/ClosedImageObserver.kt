/*
 * Iterates the view model's resultEvents. For each value, it logs a closedImage navigation event
 * and then finishes the host activity. Any exception is printed and rethrown.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class ClosedImageObserver(private val fragment: TestEngineThankYouFragment) {
    suspend fun observe() {
        try {
            for (ignored in fragment.viewModel.resultEvents) {
                fragment.testEngineAnalytics.sendNavigationEvent(
                    "submittedAndThankYouScreen", "submittedAndThankYouScreen", "closedImage"
                )
                // Skipped when the fragment currently has no activity.
                fragment.activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Iterates the view model's paperEvents and starts each received paper through startNextPaper on
 * the fragment. Exceptions are printed and rethrown to the caller.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class PaperObserver(private val fragment: TestEngineThankYouFragment) {
    suspend fun observe() {
        try {
            for (paper in fragment.viewModel.paperEvents) {
                TestEngineThankYouFragment.startNextPaper(fragment, paper)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

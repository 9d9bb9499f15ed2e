/*
 * Iterates the view model's errorEvents and passes each value, together with the fragment, to
 * navigateToNorraTor. Any exception is printed, then rethrown to the caller.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class ErrorMessageObserver(private val fragment: TestEngineThankYouFragment) {
    suspend fun observe() {
        try {
            for (data in fragment.viewModel.errorEvents) {
                TestEngineThankYouFragment.navigateToNorraTor(fragment, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

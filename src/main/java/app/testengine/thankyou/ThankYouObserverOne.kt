/*
 * Iterates the view model's nextScreenEvents and forwards each exam value, with the fragment, to
 * navigateToResult. Any exception is printed and then rethrown.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class ThankYouObserverOne(private val fragment: TestEngineThankYouFragment) {

    suspend fun observe() {
        try {
            for (exam in fragment.viewModel.nextScreenEvents) {
                TestEngineThankYouFragment.navigateToResult(fragment, exam)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Dismisses the fragment's rating dialog each time ratingDismissEvents yields a value, and does
 * nothing while no dialog is set. Exceptions are printed and rethrown.
 */
package app.testengine.thankyou

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

class RatingDialogObserver(private val fragment: TestEngineThankYouFragment) {

    suspend fun observe() {
        try {
            for (ignored in fragment.viewModel.ratingDismissEvents) {
                fragment.ratingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

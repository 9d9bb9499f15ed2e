/*
 * Handles a chosen rating value. Zero is ignored, and five goes straight to rateApplicationApiCall
 * with a list holding one empty string. Any other value opens RatingActivity and passes the rating
 * as a string extra, so 3 is sent as "3".
 */
package app.testengine.thankyou

import android.content.Intent
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment
import app.testengine.rating.RatingActivity

class RatingSelectionListener(private val fragment: TestEngineThankYouFragment) : (Int) -> Unit {
    override fun invoke(ratingValue: Int) {
        when (ratingValue) {
            0 -> return
            5 -> {
                // Send the top rating straight to the rate-application call
                fragment.viewModel.rateApplicationApiCall(ratingValue.toString(), arrayListOf(""))
            }
            else -> {
                // Navigate to RatingActivity with the selected rating
                val intent = Intent(fragment.requireContext(), RatingActivity::class.java)
                intent.putExtra("rating", ratingValue.toString())
                // Request code 300 is handed back to the fragment's onActivityResult, which lets
                // it recognise this activity's result.
                fragment.startActivityForResult(intent, 300)
            }
        }
    }
}

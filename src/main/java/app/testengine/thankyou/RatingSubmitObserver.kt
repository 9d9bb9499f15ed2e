package app.testengine.thankyou

import android.app.Dialog
import com.allaro.education.R
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment

/** After a rating below 5 has been sent: the rating dialog closes and the thank-you note (layout_thankyou_dialog) shows. */
class RatingSubmitObserver(private val fragment: TestEngineThankYouFragment) {
    suspend fun observe() {
        for (ignored in fragment.viewModel.showThankYouDialog) {
            fragment.ratingDialog?.dismiss()
            Dialog(fragment.requireContext()).apply {
                setContentView(R.layout.layout_thankyou_dialog)
                findViewById<android.view.View>(R.id.closeButton).setOnClickListener { dismiss() }
                show()
            }
        }
    }
}

/*
 * Checks the rating flow in two parts. On the thank-you screen, five stars and Okay must replace
 * the rating dialog with another dialog without starting any activity. The feedback layout, bound
 * by hand to a RatingViewModel with rating "3", must keep typed text across a full rebinding and
 * put it into feedback on submit.
 */
package testengine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ListScreenBinding
import app.testengine.rating.RatingActivity
import com.allaro.education.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import viewmodel.RatingViewModel

/** The thank-you screen's rating: five stars go straight to rate-app (no feedback screen); the feedback screen's binding keeps and hands over what was written. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val run = TestEngineRun()

    @After
    fun stop() = run.stop()

    @Test
    fun fiveStarsOnTheThankYouScreenRateTheAppWithoutTheFeedbackScreen() {
        val engine = Engine(run, run.paper())
        val thanks = engine.submit(engine.test())
        val rating = thanks.ratingDialog!!
        waitFor { rating.isShowing }

        // Child 4 of starContainer is the fifth star.
        rating.findViewById<ViewGroup>(R.id.starContainer).getChildAt(4).performClick()
        rating.findViewById<View>(R.id.okayButton).performClick()

        // rate-app answered: the rating dialog gives way to the thank-you note.
        waitFor { !rating.isShowing && ShadowDialog.getLatestDialog() !== rating }
        // No started activity means the feedback screen was skipped.
        assertEquals(null, shadowOf(engine.activity).nextStartedActivity)
    }

    @Test
    fun theFeedbackBindingKeepsTheWrittenFeedbackAndSubmitsIt() {
        val intent = Intent(run.application, RatingActivity::class.java).putExtra("rating", "3")
        val activity = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        // The feedback layout is inflated detached from the activity's own content; setting
        // lifecycleOwner lets the binding observe LiveData values.
        val binding = DataBindingUtil.inflate<ListScreenBinding>(activity.layoutInflater, R.layout.activity_feedback, null, false)
        binding.lifecycleOwner = activity
        val viewModel = RatingViewModel().also { it.rating = "3" }
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        binding.searchInput.setText("More practice questions")
        // invalidateAll followed by executePendingBindings re-evaluates every expression, so the
        // next assertion shows that the binding does not overwrite the typed text.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("More practice questions", binding.searchInput.text.toString())
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        assertEquals(arrayListOf("More practice questions"), viewModel.feedback.value)
    }
}

package testengine

import android.view.View
import android.view.ViewGroup
import com.allaro.education.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The thank-you screen's rating: five stars go straight to rate-app (no feedback screen). */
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

        rating.findViewById<ViewGroup>(R.id.starContainer).getChildAt(4).performClick()
        rating.findViewById<View>(R.id.okayButton).performClick()

        // rate-app answered: the rating dialog gives way to the thank-you note.
        waitFor { !rating.isShowing && ShadowDialog.getLatestDialog() !== rating }
        assertEquals(null, shadowOf(engine.activity).nextStartedActivity)
    }
}

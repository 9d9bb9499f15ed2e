package results

import app.binding.ThankYouBinding
import com.solralor.testengine.ui.TestEngineActivity.TestEngineContract
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testengine.Engine
import testengine.TestEngineRun

/** A paper whose responses are not visible offers no response sheet (HomeExamsTest opens a visible one from Home). */
@RunWith(RobolectricTestRunner::class)
class ThankYouResponsesTest {
    private val run = TestEngineRun()

    @After
    fun stop() = run.stop()

    @Test
    fun aPaperWhoseResponsesAreNotVisibleShowsNoResponseButton() {
        val engine = Engine(run, run.paper("MaCha10D4e"), TestEngineContract(showRatingDialog = false))
        val thanks = engine.submit(engine.test()).dataBinding as ThankYouBinding

        assertFalse(thanks.responseButton.isShown)
    }
}

package results

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ThankYouBinding
import com.allaro.education.R
import com.google.android.material.tabs.TabLayout
import com.solralor.testengine.ui.TestEngineActivity.TestEngineContract
import norrator.NorraTorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testengine.Engine
import testengine.TestEngineRun
import testengine.all
import testengine.choose
import testengine.saveAndNext
import testengine.waitFor

/** Issue 22: after submitting, the thank-you screen opens the response sheet when the paper's responses are visible. */
@RunWith(RobolectricTestRunner::class)
class ThankYouResponsesTest {
    private val run = TestEngineRun()

    @After
    fun stop() = run.stop()

    private fun thankYou(engine: Engine, answer: (com.solralor.testengine.ui.testengine.TestEngineFragment) -> Unit = {}): ThankYouBinding {
        val test = engine.test()
        answer(test)
        return engine.submit(test).dataBinding as ThankYouBinding
    }

    @Test
    fun theThankYouScreenOpensTheResponseSheetWithOneTabPerSubjectAndTheStudentsAnswers() {
        val engine = Engine(run, run.paper(), TestEngineContract(showRatingDialog = false))
        val thanks = thankYou(engine) { test ->
            test.choose(1); test.saveAndNext()       // Q1 (Physics): b
            test.choose(0, 2); test.saveAndNext()    // Q2 (Physics): a and c
        }

        assertEquals(true, thanks.responseButton.isShown)
        assertEquals("View Responses", thanks.responseButton.text.toString())
        thanks.responseButton.performClick()
        waitFor { shadowOf(engine.activity).peekNextStartedActivity() != null }
        val intent = shadowOf(engine.activity).nextStartedActivity
        assertEquals(NorraTorActivity::class.java.name, intent.component!!.className)

        val sheet = Robolectric.buildActivity(NorraTorActivity::class.java, intent).setup().get()
        val pager = sheet.findViewById<ViewPager2>(R.id.viewPager)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 && rows(pager).isNotEmpty() }
        val tabs = sheet.window.decorView.all<TabLayout>().single()
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Q1 (Single select)" to "b", "Q2 (Multi select)" to "a;c", "Q3 (Numeric)" to "-"), rows(pager))
    }

    @Test
    fun aPaperWhoseResponsesAreNotVisibleShowsNoResponseButton() {
        val thanks = thankYou(Engine(run, run.paper("MaCha10D4e"), TestEngineContract(showRatingDialog = false)))

        assertFalse(thanks.responseButton.isShown)
    }

    /** The first page's rows: question and response. */
    private fun rows(pager: ViewPager2): List<Pair<String, String>> {
        val page = (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(0) as? RecyclerView ?: return emptyList()
        return (0 until page.childCount).map { page.getChildAt(it) }.map {
            it.findViewById<TextView>(android.R.id.text1).text.toString() to it.findViewById<TextView>(android.R.id.text2).text.toString()
        }
    }
}

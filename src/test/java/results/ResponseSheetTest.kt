/*
 * Opens the response sheet with the extras the thank-you screen passes, then checks its first row,
 * its toolbar and its tabs. openTheSheet waits until the pager has items and its first page has
 * bound a row, so both tests can read views straight after it.
 */
package results

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allaro.education.R
import com.solralor.testengine.ui.response_sheet.NorraTorMainFragment
import norrator.NorraTorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testengine.TestEngineRun

@RunWith(RobolectricTestRunner::class)
class ResponseSheetTest {
    private val run = TestEngineRun()
    private val paper = SubmittedPaper(run.dm)

    @After
    fun stop() = run.stop()

    @Test
    fun theResponseSheetListsTheResponsesOfTheSubmission() {
        val pager = openTheSheet().findViewById<ViewPager2>(R.id.viewPager)

        val row = firstRow(pager)!!
        assertEquals("Q1 (Single select)", row.findViewById<TextView>(android.R.id.text1).text.toString())
        // q1 was submitted with choice b in SubmittedPaper, so the first row shows that answer.
        assertEquals("b", row.findViewById<TextView>(android.R.id.text2).text.toString())
    }

    @Test
    fun theResponseSheetKeepsTheTestNameAsItsTitle() {
        val activity = openTheSheet()

        // The activity places its fragment in the platform content view, so it is found by
        // android.R.id.content rather than a layout id.
        val screen = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NorraTorMainFragment
        assertEquals("Foundation Olympiad - Paper 1", screen.dataBinding.toolbar.title?.toString())
        // The paper has more than one subject, so its tabs show.
        assertEquals(android.view.View.VISIBLE, screen.dataBinding.tabLayout.visibility)
    }

    /** The response sheet as the thank-you screen opens it (its NorraTorActivity intent's extras), with its rows shown. */
    private fun openTheSheet(): NorraTorActivity {
        val intent = Intent(run.application, NorraTorActivity::class.java).putExtras(bundleOf(
            "test_id" to paper.testId, "delivery_id" to paper.deliveryId, "category" to "akc",
            "testName" to "Foundation Olympiad - Paper 1", "testTime" to "2026-12-17"
        ))
        val activity = Robolectric.buildActivity(NorraTorActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        awaitUntil { (pager.adapter?.itemCount ?: 0) > 0 && firstRow(pager) != null }
        return activity
    }

    /**
     * Goes through the pager's inner RecyclerView to page 0, itself a RecyclerView, and takes its
     * first row; null until page 0 is bound.
     */
    private fun firstRow(pager: ViewPager2) =
        ((pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(0) as? RecyclerView)?.getChildAt(0)
}

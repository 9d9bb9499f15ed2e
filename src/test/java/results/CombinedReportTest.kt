/*
 * Opens the combined test report for the submitted paper and reads the first row of its pager
 * pages: the whole paper on page 0 and, after a subject chip is tapped, Physics on page 1. Rows
 * only exist once the pager's inner RecyclerView has bound a page, so each read waits for it.
 */
package results

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allaro.education.R
import com.google.android.material.chip.ChipGroup
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.test_report.TestReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testengine.TestEngineRun

@RunWith(RobolectricTestRunner::class)
class CombinedReportTest {
    private val run = TestEngineRun()
    private val paper = SubmittedPaper(run.dm)

    @After
    fun stop() = run.stop()

    @Test
    fun theCombinedReportShowsThePaperAndItsSubjectsScores() {
        ShadowChoreographer.setPaused(true)
        // The result the thank-you screen's "view result" hands back for a scheduled test.
        val result = TestResultContractOutPut(paper.testId, paper.deliveryId, "bkc", false, "Foundation Olympiad - Paper 1", "scheduled_test", null, "scheduled_test")
        val activity = Robolectric.buildActivity(TestReportActivity::class.java, TestReportActivity.intent(run.application, result)).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        awaitUntil { row(pager, 0) != null }
        // 4 right, 3 wrong, 3 skipped (SubmittedPaper): the same 13/38 as the paper's result screen.
        assertEquals("Paper 1: Foundation Olympiad - Paper 1 | 13/38: correct 4, incorrect 3, attempted 7/10", texts(row(pager, 0)!!))

        activity.findViewById<ChipGroup>(R.id.subjectsChipGroup).getChildAt(1).performClick()
        awaitUntil { pager.currentItem == 1 && row(pager, 1) != null }
        // Physics holds q1 to q3: q1 and q3 right at +4 and q2 wrong at -2 gives 8 - 2 = 6, out of
        // 3 × 4 = 12.
        assertEquals("Physics | 6/12: correct 2, incorrect 1, attempted 3/3", texts(row(pager, 1)!!))
    }

    private fun texts(row: android.view.View) =
        row.findViewById<TextView>(android.R.id.text1).text.toString() + " | " + row.findViewById<TextView>(android.R.id.text2).text.toString()

    /**
     * ViewPager2's child 0 is its inner RecyclerView; each page view is itself a RecyclerView
     * whose child 0 is its first row, null until bound.
     */
    private fun row(pager: ViewPager2, page: Int) =
        ((pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(page) as? RecyclerView)?.getChildAt(0)
}

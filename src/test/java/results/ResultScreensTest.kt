/*
 * Reaches the submitted paper's result from the home screen of MainActivity and follows it to the
 * answer key and the topic analysis. openResult waits for home and fetches the purchased exam the
 * way home gets it. It then hands the exam to the home view model, which navigates to the result.
 * Each test taps a button there and polls the current navigation destination with awaitUntil.
 */
package results

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.R
import com.allaro.education.ui.answer_key.AnswerKeyFragment
import com.allaro.education.ui.home.HomeFragment
import com.allaro.education.ui.main_activity.MainActivity
import com.allaro.education.ui.test_result.TestResultFragment
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testengine.TestEngineRun

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {
    private val run = TestEngineRun()
    private val paper = SubmittedPaper(run.dm)
    private lateinit var activity: MainActivity

    @After
    fun stop() = run.stop()

    /**
     * The container holds the navigation host, whose primary navigation fragment is the
     * destination now shown; null before the host exists.
     */
    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout)
        ?.childFragmentManager?.primaryNavigationFragment

    /** The home screen's "view result" of the submitted paper (HomeViewModel.onExamDetails). */
    private fun openResult(): TestResultFragment {
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitUntil { screen() is HomeFragment }
        val exam: AvailableExam = runBlocking {
            // first() takes the first value the response flow gives; the purchased exam with this
            // paper's test id is the one home would pass on.
            run.dm.getAvailableExam().observeResponse(true).first().data!!.body()!!.data!!.purchasedExams.first { it.testId == paper.testId }
        }
        (screen() as HomeFragment).viewModel.onExamDetails(exam)
        awaitUntil { screen() is TestResultFragment }
        return screen() as TestResultFragment
    }

    @Test
    fun theResultShowsTheScoreAndCountsOfTheAnswersGiven() {
        val binding = openResult().dataBinding
        awaitUntil { binding.viewCorrect.text.isNotEmpty() && binding.scoreView.text.isNotEmpty() }

        // 4 right (+4 each), q2 wrong (-2), q6 wrong (-1), q5b wrong (0); out of 12 + 14 + 12.
        assertEquals("13/38", binding.scoreView.text.toString())
        assertEquals("Correct 4", binding.viewCorrect.text.toString())
        assertEquals("Incorrect 3", binding.viewCorrect2.text.toString())
        assertEquals("Skipped 3", binding.viewCorrect3.text.toString())
    }

    @Test
    fun theAnswerKeyStepsThroughTheQuestionsAndTheOverviewJumpsToOne() {
        openResult().dataBinding.retryButton.performClick()
        // Waits on the counter rather than the screen alone, since the binding and pager fill in
        // after the fragment appears.
        awaitUntil { (screen() as? AnswerKeyFragment)?.binding?.counterText?.text?.toString() == "Q 1" }
        val binding = (screen() as AnswerKeyFragment).binding
        // All 10 questions of the paper, the pager's counter reading "of 10".
        awaitUntil { binding.viewPager.adapter?.itemCount == 10 && binding.answerText.text.toString() == "of 10" }

        binding.nextButton.performClick()
        awaitUntil { binding.counterText.text.toString() == "Q 2" }

        // The Overview (toolbar menu) jumps to the number tapped, also to the one just before the pager's question.
        fun jump(number: String) {
            // MenuItemImpl.invoke fires the item's selection without a view to click, and the
            // overview then opens as the latest BottomSheetDialog.
            binding.toolbar.menu.children.first { it.title.toString() == "Overview" }.let { (it as MenuItemImpl).invoke() }
            val numbers = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.recyclerView)!!
            fun cell() = numbers.children.firstOrNull { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() == number }
            awaitUntil { numbers.childCount == 10 && cell() != null }
            cell()!!.performClick()
            // Cells show zero-padded numbers while the counter does not: "07" becomes 7 with
            // toInt, so the wait is for "Q 7".
            awaitUntil { binding.counterText.text.toString() == "Q ${number.toInt()}" }
        }
        jump("07")
        // After the jump to Q 7, 06 is the question just before the pager's current one.
        jump("06")
    }

    @Test
    fun theTopicAnalysisListsTheTopicsOfTheFirstSubject() {
        // The share button leads to the topic analysis; the wait needs the first row's title
        // filled, not just the fragment.
        openResult().dataBinding.shareBtn.performClick()
        awaitUntil {
            (screen() as? VelreVanAnalysisFragment)?.dataBinding?.recyclerView?.getChildAt(0)?.findViewById<TextView>(R.id.titleView)?.text?.isNotEmpty() == true
        }
        val fragment = screen() as VelreVanAnalysisFragment
        val binding = fragment.dataBinding

        assertEquals("Physics", binding.chipGroup.children.first { it.id == binding.chipGroup.checkedChipId }.let { (it as TextView).text.toString() })
        // Reads the adapter's items rather than its rows, so topics not laid out on screen are
        // checked too.
        assertEquals(listOf("Speed", "Scalars and vectors", "Second law"), (0 until 3).map { fragment.adapter.getItem(it)!!.topicName })
        assertEquals("Speed", binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.titleView).text.toString())
    }
}

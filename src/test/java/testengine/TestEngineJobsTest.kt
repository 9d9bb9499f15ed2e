package testengine

import com.allaro.education.R
import com.solralor.testengine.ui.TestEngineActivity
import com.solralor.testengine.ui.TestEngineActivity.TestEngineContract
import com.solralor.testengine.ui.TestEngineActivity.TestEngineDisplayType
import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment
import com.solralor.testengine.ui.instructions.InstructionsFragment
import com.solralor.testengine.ui.pridadex.PridaDexFragment
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import com.solralor.testengine.ui.syllabus.SyllabusFragment
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The test engine's jobs, each from the caller's contract against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TestEngineJobsTest {
    private val run = TestEngineRun()

    @After
    fun stop() = run.stop()

    /**
     * The prefix fixes both the student and the paper ids, so only this student's submissions of
     * this paper match.
     */
    private fun submitted() = run.server.log().filter { it.startsWith("CN100001 submitted Tx8Pq2LmA1|Dv3Kw9ZrB1") }

    @Test
    fun launchTheContractOpensThePaperInTheRequestedMode() {
        // NO_TIMER_NO_SYNC is passed in the contract; the test checks that it reaches testConfig
        // unchanged, together with the paper's id.
        val engine = Engine(run, run.paper(), TestEngineContract(testEngineDisplayType = TestEngineDisplayType.NO_TIMER_NO_SYNC))

        engine.on<SyllabusFragment>()
        val config = engine.activity.viewModel.testEngineUtils.testConfig
        assertEquals("Tx8Pq2LmA1", config.testId)
        assertEquals(TestEngineDisplayType.NO_TIMER_NO_SYNC, config.displayType)
    }

    @Test
    fun syllabusShowsTheSubjectsChaptersAndLeadsToTheInstructions() {
        val engine = Engine(run, run.paper())
        val syllabus = engine.on<SyllabusFragment>()
        // Three tabs are expected in statusGroup; checking the second must load that subject's
        // chapterData into syllabusItems.
        waitFor { syllabus.dataBinding.statusGroup.childCount == 3 }

        syllabus.dataBinding.statusGroup.check(syllabus.dataBinding.statusGroup.getChildAt(1).id)
        waitFor { syllabus.viewModel.syllabusItems.value == syllabus.viewModel.subjectTabs.value!![1].chapterData }
        assertTrue(syllabus.dataBinding.testsRecyclerView.adapter!!.itemCount > 0)

        engine.instructions()
    }

    @Test
    fun instructionsMustBeAcceptedBeforeTheTestStarts() {
        val engine = Engine(run, run.paper())
        val page = engine.instructions()
        assertEquals(run.paper().instructions, shadowOf(page.dataBinding.instructionWebView).lastLoadedUrl)
        assertFalse(page.viewModel.accepted.value)
        // The test waits out pending bindings so that nextButton's enabled state reflects accepted
        // being false.
        waitFor { !page.dataBinding.hasPendingBindings() }
        assertFalse(page.dataBinding.nextButton.isEnabled)

        page.dataBinding.checkBox.isChecked = true
        assertTrue(page.viewModel.accepted.value)
        // Unticking and ticking again must still leave accepted true.
        page.dataBinding.checkBox.isChecked = false                 // unticked and ticked again: Next works again
        page.dataBinding.checkBox.isChecked = true
        engine.test(page)
        // Starting the test must set the auto-submit deadline.
        assertTrue(engine.activity.viewModel.testEngineUtils.testConfig.timerAutoSubmitDateTime != null)
    }

    @Test
    fun everyQuestionTypeIsAnsweredMarkedOrLeftAndSynced() {
        val engine = Engine(run, run.paper())
        val test = engine.test()

        test.choose(1); test.saveAndNext()            // single select
        test.choose(0, 2); test.saveAndNext()         // multi select
        test.type("12.5"); test.saveAndNext()         // numeric
        test.tick(0, 8); test.saveAndNext()           // 3x3 grid: first and last cell
        test.choose(2); (test.dataBinding as app.binding.TestQuestionFragmentBinding).markForReviewText.performClick(); test.saveAndNext()
        test.saveAndNext()                            // left blank

        val answers = test.viewModel.utils.allAnswers
        // The stored answers trace as follows: index 1 gives "b", indices 0 and 2 give "a;c", a
        // numeric answer is kept as typed, grid cells 0 and 8 give "c1,r1;c3,r3", the marked index
        // 2 gives "c", and a blank answer gives "".
        assertEquals(listOf("b", "a;c", "12.5", "c1,r1;c3,r3", "c", ""), (1..6).map { answers[it]!!.answer.orEmpty() })
        // Question 5 was answered and marked, 6 was only visited and left, and 8 was never
        // reached.
        assertEquals(mapOf(1 to "answered", 5 to "answered_and_marked_for_review", 6 to "not_answered", 8 to "not_visited"),
            test.statuses().filterKeys { it in setOf(1, 5, 6, 8) })

        ShadowSystemClock.advanceBy(2, TimeUnit.MINUTES)
        // Two minutes on the shadow clock set off the periodic sync; the wait ends once it has run
        // and finished.
        waitFor { test.viewModel.utils.syncManager.lastSyncTime.value > 0L && !test.viewModel.utils.syncManager.isSyncing.value }
    }

    @Test
    fun aSyncThatFailsKeepsTheLastSyncTimeAndTheTestGoesOn() {
        // The crashes queue is cleared after the first sync and must stay empty, so the failed
        // sync must not raise an uncaught exception.
        val crashes = System.getProperties()["shell.DefaultUncaughtHandler"] as java.util.Queue<*>
        val engine = Engine(run, run.paper())
        val test = engine.test()
        val sync = test.viewModel.utils.syncManager
        val lastSync = sync.lastSyncTime.value
        assertTrue(lastSync > 0L)                                   // the paper's first sync went through
        crashes.clear()

        run.server.stop()
        ShadowSystemClock.advanceBy(2, TimeUnit.MINUTES)
        waitFor { sync.syncJob!!.isCompleted }

        assertEquals(emptyList<Any>(), crashes.toList())
        assertEquals(lastSync, sync.lastSyncTime.value)
        assertFalse(sync.isSyncing.value)
        assertTrue(engine.activity.screen() is com.solralor.testengine.ui.testengine.TestEngineFragment)
    }

    @Test
    fun previousFromTheFirstQuestionOfASectionStepsBackThroughTheSectionBefore() {
        val test = Engine(run, run.paper()).test()
        test.saveAndNext(); test.saveAndNext(); test.saveAndNext()
        // Three saves from question 1 reach 4, the start of the next section. Previous must then
        // give 3 and then 2, not stop at the section boundary.
        assertEquals(4, test.question.questionNumber)               // the first Chemistry question

        test.previous()
        val first = test.question.questionNumber
        test.previous()
        assertEquals(listOf(3, 2), listOf(first, test.question.questionNumber))
    }

    @Test
    fun thePaletteFiltersByStatusAndJumpsToAQuestion() {
        val engine = Engine(run, run.paper())
        val test = engine.test()
        test.choose(0); test.saveAndNext()
        // The right arrow opens the question palette.
        test.dataBinding.rightArrow.performClick()
        val list = engine.on<TestQuestionsFragment>()

        list.viewModel.selectedStatKey.value = "not_visited"
        // Question 1 was answered and the test moved to 2, so of the 10 questions only 3 to 10 are
        // not visited, which makes 8.
        waitFor { list.questionsAdapter.itemCount == 8 }
        list.viewModel.onQuestionClicked(test.viewModel.utils.allAnswers[5]!!)

        val back = engine.on<com.solralor.testengine.ui.testengine.TestEngineFragment>()
        waitFor { back.question.questionNumber == 5 }
    }

    @Test
    fun whenTheTimeRunsOutThePaperIsSubmittedByItself() {
        val engine = Engine(run, run.paper())
        val test = engine.test()
        test.choose(0)

        // Moving the clock past the paper's timer must make the engine submit by itself and show
        // the thank-you screen, with exactly one submission logged.
        ShadowSystemClock.advanceBy(61, TimeUnit.MINUTES)
        val thanks = engine.on<TestEngineThankYouFragment>()

        assertTrue(thanks.viewModel.completedPaper.testId == "Tx8Pq2LmA1")
        assertEquals(1, submitted().size)
    }

    @Test
    fun theSummaryCountsTheStatusesAndSubmitShowsTheThankYouScreen() {
        val engine = Engine(run, run.paper())
        val test = engine.test()
        test.choose(0); test.saveAndNext()
        test.choose(0); test.saveAndNext()
        test.saveAndNext(); test.saveAndNext()
        test.choose(2); (test.dataBinding as app.binding.TestQuestionFragmentBinding).markForReviewText.performClick(); test.saveAndNext()
        test.saveAndNext()

        test.dataBinding.nextQuestionButton.performClick()
        val summary = engine.on<PridaDexFragment>()
        waitFor { summary.viewModel.sectionCounts.value != null && !summary.dataBinding.hasPendingBindings() }
        // Traced counts: questions 1 and 2 are answered; 3, 4, 6 and the landed-on 7 are not
        // answered (4); 8 to 10 are not visited (3); 5 is answered and marked (1). The total is
        // 10, and "under" reads the number shown under each label.
        assertEquals(listOf("10", "2", "4", "3", "0", "1"), listOf(R.string.all_questions, R.string.answered, R.string.not_answered,
            R.string.not_visited, R.string.marked_for_review, R.string.answered_and_marked_for_review).map(summary.requireView()::under))

        (summary.dataBinding as app.binding.PridaDexBindingImpl).submitButton.performClick()
        // The test confirms the submit dialog through its main button.
        dialogButton(R.id.fortuneDialogMainBtn)
        engine.on<TestEngineThankYouFragment>()
        // A single manual submission carrying all 10 answers must be logged.
        assertEquals(listOf("CN100001 submitted Tx8Pq2LmA1|Dv3Kw9ZrB1 (manual, 10 answers)"), submitted())
    }

    @Test
    fun aPaperWhoseTimeIsOverIsSubmittedDirectly() {
        // With isAbsoluteTimeOver set, the engine must open ExamSubmitFragment directly instead of
        // the syllabus.
        val engine = Engine(run, run.paper().copy(isAbsoluteTimeOver = true))

        val page = engine.on<ExamSubmitFragment>()
        (page.dataBinding as app.binding.TimerBindingImpl).actionButton.performClick()
        engine.on<TestEngineThankYouFragment>()
        assertEquals(1, submitted().size)
    }

    @Test
    fun viewResultOnTheThankYouScreenReturnsTheResultToTheCaller() {
        // The rating dialog is turned off so nothing covers the thank-you screen's buttons.
        val contract = TestEngineContract(showRatingDialog = false)
        val engine = Engine(run, run.paper(), contract)
        val thanks = engine.submit(engine.test())

        thanks.dataBinding.markButton.performClick()
        waitFor { engine.activity.isFinishing }
        val shadow = shadowOf(engine.activity)
        // The activity's result is parsed back through the same contract a caller would use.
        val result = contract.parseResult(shadow.resultCode, shadow.resultIntent)!!
        assertEquals("Tx8Pq2LmA1", result.testId)
    }
}

/*
 * Drives MainActivity's home tab and what opens from it, through ExamsApp's users: CN100002 with
 * two cards, the first with a result; CN100001 with one open exam; CN100004 with a level passed.
 * Most tests sign in and wait for the cards to be attached and their bindings settled. They then
 * tap a card, or the exam sheet its details button opens, and wait for the next screen. For the
 * test engine, Take test only records a start intent, so the test builds TestEngineActivity from
 * it and walks the syllabus, instructions, questions, summary and submission. It then opens the
 * response sheet, adding each built activity to app.started so that stop() destroys it.
 */
package exams

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment
import com.allaro.education.ui.test_result.TestResultFragment
import com.solralor.testengine.models.Paper
import com.solralor.testengine.models.TestResultContractOutPut
import com.solralor.testengine.ui.TestEngineActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import app.binding.SyllabusBindingImpl
import com.solralor.testengine.ui.instructions.InstructionsFragment
import com.solralor.testengine.ui.syllabus.SyllabusFragment
import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.optionsDrawn
import testengine.question
import testengine.screen
import testengine.tap
import testengine.all
import testengine.under
import com.solralor.testengine.ui.pridadex.PridaDexFragment
import app.binding.PridaDexBindingImpl
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment
import app.binding.ThankYouBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import norrator.NorraTorActivity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.home.HomeFragment
import examlist.ScheduledExamAdapter
import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Home and the exam sheet, from MainActivity's home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class HomeExamsTest {
    /**
     * One ExamsApp per test; stop() ends its server and any activity in app.started.
     */
    private val app = ExamsApp()

    @After
    fun stop() = app.stop()

    private fun homeList(): RecyclerView = app.main.get().findViewById(R.id.scheduledExamsRecyclerView)

    /** Signs CN100002 in (two exams, the first submitted) and waits for Home's two cards. */
    private fun home(): HomeFragment {
        app.signIn("CN100002", "5678")
        app.openMain()
        val home = app.await("home") { app.screen() as? HomeFragment }
        // Rows are only attached after a layout, which texts() performs; settled() then waits out
        // the binding pass that writes each row on the next frame.
        app.await("two cards") { homeList().takeIf { app.texts(); it.childCount == 2 && app.settled(it) } }
        return home
    }

    /**
     * Uses the child index among the attached rows; with the tall layout, every row is attached.
     */
    private fun card(index: Int): View = homeList().getChildAt(index)

    /** Opens the exam sheet from a card's details button. */
    private fun sheet(index: Int): Dialog {
        card(index).findViewById<View>(R.id.detailsButton).performClick()
        // The sheet is the newest dialog, taken once it is showing.
        return app.await("the exam sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun homeListsThePurchasedExams() {
        val home = home()
        val shown = app.texts()
        assertTrue(shown.toString(), "Foundation Olympiad - Paper 1" in shown)
        assertTrue(shown.toString(), "View Result" in shown)
        // With exams to show, Home's rootLayout stays hidden.
        assertFalse(home.dataBinding.rootLayout.isShown)
    }

    @Test
    fun aCardsDetailsOpenTheExamSheetWithItsActions() {
        home()
        val sheet = sheet(0)
        val shown = app.texts(sheet.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Foundation Olympiad - Paper 1", "Exam Pattern", "Exam Syllabus", "View Result")))
        // The icon closes the sheet.
        sheet.findViewById<View>(R.id.iconView).performClick()
        app.idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aPracticeMockTestGoesToTheTestEngineAndItsAnswerKeyOpensAfterwards() {
        home()
        val sheet = sheet(1)
        val start = sheet.findViewById<android.widget.Button>(R.id.startButton)
        assertEquals("Practice Mock Test", start.text.toString())
        start.performClick()
        val engine = app.await("the test engine") {
            // Drains the recorded starts-for-result one by one until one names TestEngineActivity;
            // any other start is skipped, and the loop stops at null.
            generateSequence { shadowOf(app.main.get()).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == TestEngineActivity::class.java.name }
        }
        val paper = engine.getParcelableExtra<Paper>("paper")!!
        // A mock test carries NO_TIMER_NO_SYNC, where the open exam below carries NORMAL.
        assertEquals("NO_TIMER_NO_SYNC", engine.getStringExtra("show_timer"))
        // The engine submits the mock test at the server and hands its result back.
        app.submitAtServer(paper.testId, paper.deliveryId)
        val result = TestResultContractOutPut(paper.testId, paper.deliveryId, "mock", true, paper.examName, "mock_test", "MaCha10D4e", null, "mock_test")
        // Hands the engine's result back to MainActivity as RESULT_OK; the answer key's viewer is
        // what must follow.
        shadowOf(app.main.get()).receiveResult(engine, Activity.RESULT_OK, Intent().putExtra("testResultContractOutput", result))
        val viewer = app.await("the answer key") { app.screen() as? PdfViewerFragment }
        // At least one page must be counted for the opened answer key.
        assertTrue(viewer.args.pageCount > 0)
    }

    /** Signs CN100001 in (one open exam) and taps its card's "Take test": the test engine's intent. */
    private fun takeTheOpenExam(): Intent {
        app.signIn("CN100001", "1234")
        app.openMain()
        app.await("home") { app.screen() as? HomeFragment }
        app.await("the open exam") { homeList().takeIf { app.texts(); it.childCount >= 1 && app.settled(it) } }
        // On CN100001's open exam the card's button reads "Take test"; on a card with a result,
        // the same button leads to the result screen instead.
        val take = card(0).findViewById<android.widget.Button>(R.id.takeTestButton)
        assertEquals("Take test", take.text.toString())
        take.performClick()
        return app.await("the test engine") {
            generateSequence { shadowOf(app.main.get()).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == TestEngineActivity::class.java.name }
        }
    }

    @Test
    fun takingAnOpenExamStartsTheTestEngineOnItsPaperWithTheTimer() {
        val engine = takeTheOpenExam()
        assertEquals("NORMAL", engine.getStringExtra("show_timer"))
        // The paper handed over is that of CN100001's open exam.
        assertEquals("Tx8Pq2LmA1", engine.getParcelableExtra<Paper>("paper")!!.testId)
    }

    @Test
    fun theSyllabusOpensInThePdfViewer() {
        home()
        sheet(0).findViewById<View>(R.id.secondAction).performClick()
        val viewer = app.await("the PDF viewer") { app.screen() as? PdfViewerFragment }
        assertEquals("Exam Syllabus", viewer.args.title)
        // The syllabus opens view-only, unlike the certificate below.
        assertFalse(viewer.args.isDownloadable)
        // Pages are counted by the viewer's list adapter once the file is rendered.
        app.await("its pages") { viewer.dataBinding.recyclerView.adapter?.itemCount?.takeIf { it > 0 } }
    }

    @Test
    fun aModelPaperOfTheSheetOpensInThePdfViewer() {
        home()
        val sheet = sheet(1)
        val paper = sheet.findViewById<TextView>(R.id.examAvailableCode)
        assertEquals("Model Paper 1", paper.text.toString())
        paper.performClick()
        val viewer = app.await("the model paper") { app.screen() as? PdfViewerFragment }
        assertEquals("Model Paper", viewer.args.title)
        // Opening the model paper also closes the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theCertificateOpensDownloadableAndIsSaved() {
        home()
        card(0).findViewById<View>(R.id.certificateButton).performClick()
        val viewer = app.await("the certificate") { app.screen() as? PdfViewerFragment }
        assertTrue(viewer.args.isDownloadable)
        // Tapping the title saves the downloadable file; the wait is for the success text on
        // screen.
        viewer.dataBinding.titleText.performClick()
        app.await("the saved message") { app.texts().firstOrNull { it == viewer.getString(R.string.downloaded_successfully) } }
    }

    @Test
    fun anExamWithAResultOpensTheResultScreen() {
        home()
        card(0).findViewById<View>(R.id.takeTestButton).performClick()
        val result = app.await("the result screen") { app.screen() as? TestResultFragment }
        // The result screen is opened with the exam's testId in its arguments.
        assertNotNull(result.arguments?.getString("testId"))
    }

    @Test
    fun aPassedLevelOpensTheLevelCompletedDialogWhoseButtonLeadsToTheNextLevel() {
        app.signIn("CN100004", "5678")
        app.openMain()
        app.await("home") { app.screen() as? HomeFragment }
        app.await("the card") { homeList().takeIf { app.texts(); it.childCount >= 1 && app.settled(it) } }
        // For CN100004 the card's button opens the level-completed dialog rather than the result
        // screen.
        card(0).findViewById<View>(R.id.takeTestButton).performClick()
        val dialog = app.await("the level-completed dialog") { app.screen() as? LevelCompletedDialogFragment }
        dialog.requireDialog().findViewById<View>(R.id.viewNextLevelExamDetails).performClick()
        app.await("the exams tab") { app.screen() as? ExamsFragment }
    }

    @Test
    fun leavingHomeStopsTheCountdownOfACardThatOpensLaterToday() {
        val home = home()
        // Replaces the list with one copy of the first exam, not started and opening in 3,600,000
        // ms (one hour) on the same day, so its card runs a countdown.
        val exam = home.examsAdapter.currentList[0].copy(paperStatus = "not_started", daysLeft = 0, timeLeftInMilliSeconds = 3_600_000)
        home.examsAdapter.submitList(listOf(exam))
        app.await("the counting card") { homeList().takeIf { app.texts(); it.childCount == 1 && app.settled(it) } }
        // The running timer is held by the row's view holder; keeping the reference lets it be
        // checked after Home is left.
        val timer = (homeList().getChildViewHolder(card(0)) as ScheduledExamAdapter.ExamViewHolder).countDownTimer!!
        assertTrue(shadowOf(timer).hasStarted())

        app.tab(R.id.nav_exams)
        app.await("the exams tab") { app.screen() as? ExamsFragment }

        // Switching tabs must have cancelled the timer.
        assertFalse(shadowOf(timer).hasStarted())
    }

    /** Home's open exam in the test engine, past its syllabus: the engine and its instructions, drawn. */
    private fun theOpenExamsInstructions(): Pair<TestEngineActivity, InstructionsFragment> {
        // Take test only records the intent, so the test builds the engine itself; adding it to
        // app.started lets stop() end its timers.
        val engine = Robolectric.buildActivity(TestEngineActivity::class.java, takeTheOpenExam()).setup().also { app.started += it }.get()
        (app.await("the syllabus") { engine.screen() as? SyllabusFragment }.dataBinding as SyllabusBindingImpl).submitButton.performClick()
        // Waits until the instructions' binding has no pending pass, so nextButton's state is
        // final.
        return engine to app.await("the instructions") { (engine.screen() as? InstructionsFragment)?.takeIf { !it.dataBinding.hasPendingBindings() } }
    }

    /** From Home, Next on the instructions takes a tap only once the box is ticked. */
    @Test
    fun theOpenExamsInstructionsStartTheTestOnlyOnceAccepted() {
        val (engine, page) = theOpenExamsInstructions()
        // Reads the engine's current fragment on each call.
        fun screen() = engine.screen()
        val next = page.dataBinding.nextButton
        assertTrue(next.isShown)
        // Next starts disabled until the box is ticked.
        assertFalse(next.isEnabled)

        next.tap()
        // Allows about 1 s of looper time and sleep: the tap on a disabled Next must leave the
        // instructions on screen.
        repeat(20) { app.idle(); Thread.sleep(50) }
        assertTrue(screen() is InstructionsFragment)

        assertTrue(page.dataBinding.checkBox.isShown)
        repeat(3) { page.dataBinding.checkBox.tap() }      // ticked, unticked and ticked again
        // The binding writes the enabled state at its next frame, so the test waits for that pass.
        app.await("the binding's frame") { page.takeIf { !it.dataBinding.hasPendingBindings() } }
        assertTrue(next.isEnabled)
        next.tap()
        val questions = app.await("the questions") { (screen() as? TestEngineFragment)?.takeIf { it.optionsDrawn() } }
        // The test starts on question 1.
        assertEquals(1, questions.question.questionNumber)
    }

    @Test
    fun afterSubmittingTheOpenExamTheThankYouScreenOpensItsResponseSheetWithOneTabPerSubjectAndTheStudentsAnswers() {
        val (engine, page) = theOpenExamsInstructions()
        page.dataBinding.checkBox.tap()
        app.await("Next enabled") { page.dataBinding.nextButton.takeIf { it.isEnabled } }.tap()
        val test = app.await("the questions") { (engine.screen() as? TestEngineFragment)?.takeIf { it.optionsDrawn() } }
        // Clicks options by index, then bookmarkButton, and waits until a different question
        // number with drawn options is shown.
        fun answer(vararg option: Int) {
            val number = test.question.questionNumber
            option.forEach { test.dataBinding.optionsContainer.getChildAt(it).performClick() }
            test.dataBinding.bookmarkButton.performClick()
            app.await("the next question") { test.takeIf { it.question.questionNumber != number && it.optionsDrawn() } }
        }
        answer(1)       // Q1 (Physics): b
        answer(0, 2)    // Q2 (Physics): a and c
        // From the third question, left unanswered, Next goes to the summary.
        test.dataBinding.nextQuestionButton.performClick()
        val summary = app.await("the summary") { (engine.screen() as? PridaDexFragment)?.takeIf { it.viewModel.sectionCounts.value != null && app.settled(it.requireView()) } }
        // Of 10 questions, 2 are answered, 1 was seen but not answered (Q3) and 7 were never
        // reached, so 2 + 1 + 7 = 10; none counts as marked.
        assertEquals(listOf("10", "2", "1", "7", "0", "0"), listOf(R.string.all_questions, R.string.answered, R.string.not_answered, R.string.not_visited,
            R.string.marked_for_review, R.string.answered_and_marked_for_review).map(summary.requireView()::under))
        (summary.dataBinding as PridaDexBindingImpl).submitButton.performClick()
        // Submitting asks for confirmation in a dialog; its main button confirms.
        app.await("the submit dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.fortuneDialogMainBtn).performClick()
        val thanks = app.await("the thank-you screen") { (engine.screen() as? TestEngineThankYouFragment)?.dataBinding as? ThankYouBinding }

        assertEquals(true, thanks.responseButton.isShown)
        assertEquals("View Responses", thanks.responseButton.text.toString())
        thanks.responseButton.performClick()
        // View Responses starts NorraTorActivity from the engine; the test builds it from the
        // recorded intent.
        val intent = app.await("the response sheet") { shadowOf(engine).nextStartedActivity }
        assertEquals(NorraTorActivity::class.java.name, intent.component!!.className)

        val sheet = Robolectric.buildActivity(NorraTorActivity::class.java, intent).setup().also { app.started += it }.get()
        val pager = sheet.findViewById<ViewPager2>(R.id.viewPager)
        // Waits until the pager has pages and its first page shows rows.
        app.await("its rows") { rows(pager).takeIf { (pager.adapter?.itemCount ?: 0) > 0 && it.isNotEmpty() } }
        val tabs = sheet.window.decorView.all<TabLayout>().single()
        // One tab per subject, in this order.
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Each row pairs question and response: a multi-select answer joins options with ";", and
        // an unanswered question shows "-".
        assertEquals(listOf("Q1 (Single select)" to "b", "Q2 (Multi select)" to "a;c", "Q3 (Numeric)" to "-"), rows(pager))
    }

    /** The response sheet's first page's rows: question and response. */
    private fun rows(pager: ViewPager2): List<Pair<String, String>> {
        // The pager's child 0 is its inner RecyclerView, and the view at position 0 is the first
        // page, itself a list of rows. The result stays empty until both are laid out, so callers
        // wait on it.
        val page = (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(0) as? RecyclerView ?: return emptyList()
        return (0 until page.childCount).map { page.getChildAt(it) }.map {
            it.findViewById<TextView>(android.R.id.text1).text.toString() to it.findViewById<TextView>(android.R.id.text2).text.toString()
        }
    }
}

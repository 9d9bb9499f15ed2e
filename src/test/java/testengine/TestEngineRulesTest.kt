/*
 * Robolectric tests that start the test engine activity through the Engine helper, against the
 * backend server and signed-in user set up by TestEngineRun, and check what a student's taps leave
 * behind. Each test reads its result from the fragment's view model, from the DataManager's stored
 * records, or from the server's log. Answers are written and reloaded in the background, so checks
 * on stored data poll with waitFor rather than reading once.
 */
package testengine

import com.solralor.testengine.ui.TestEngineActivity.TestEngineContract
import com.solralor.testengine.ui.instructions.InstructionsFragment
import com.solralor.testengine.ui.testengine.TestEngineFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.solralor.testengine.worker.AutoSubmitWorker
import testengine.options.Option
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import testengine.utils.isNetworkAvailable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The rules the test engine's jobs rest on: numeric answers, resuming a paper, skipping the syllabus, the background auto-submit. */
@RunWith(RobolectricTestRunner::class)
class TestEngineRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and a
     * fresh sign-in.
     */
    private val run = TestEngineRun()

    /**
     * Runs after every test, failing ones too, so no activity or server from one test lingers into
     * the next.
     */
    @After
    fun stop() = run.stop()

    @Test
    fun aNumericAnswerThatBreaksThePatternMaskIsTakenBack() {
        val test = Engine(run, run.paper()).test()
        // Two Save & Next steps lead to the paper's numeric question. The assertion confirms that
        // before any typing.
        test.saveAndNext(); test.saveAndNext()
        assertEquals("Numeric", test.question.questionType)

        // "-12.5" is accepted. The later inputs, "-12.555" and "1x", are each expected to be
        // refused, which leaves "-12.5" as the answer.
        test.type("-12.5")
        test.type("-12.555")
        test.type("1x")

        assertEquals("-12.5", test.viewModel.selectedAnswer.value)
    }

    @Test
    fun aPaperLeftMidwayResumesWithItsAnswers() {
        val paper = run.paper()
        val first = Engine(run, paper)
        val test = first.test()
        // choose(1) picks B on question 1, and choose(0, 3) picks A and D on question 2. These
        // give the stored answers "b" and "a;d" checked below.
        test.choose(1); test.saveAndNext()
        test.choose(0, 3); test.saveAndNext()
        // Pausing, stopping and destroying the activity stands for leaving the app. The same paper
        // object then reopens the same test and delivery.
        first.controller.pause().stop().destroy()

        val again = Engine(run, paper).test()
        // Restored answers arrive in the background, so the test polls for question 2's answer
        // before checking question 1.
        waitFor { again.viewModel.utils.allAnswers[2]?.answer == "a;d" }
        assertEquals("b", again.viewModel.utils.allAnswers[1]!!.answer)
        assertEquals("answered", again.statuses()[1])
    }

    @Test
    fun aMultiSelectAnswerShownAgainSelectsOnlyItsOwnOptionsWhenOneIdStartsAnother() {
        val test = Engine(run, run.paper()).test()
        val multi = test.viewModel.utils.questionsBySection.values.flatten().first { it.questionNumber == 2 }
        // The option ids are changed so that "1" is a prefix of "12". Redrawing the answer "12"
        // must not also select "1".
        multi.optionsSelectTypeList = mutableListOf(Option("1", "Velocity", false, false), Option("12", "Force", false, false),
            Option("3", "Mass", false, false))
        test.saveAndNext()
        test.choose(1); test.saveAndNext()                      // "12"
        test.previous()
        assertEquals(2, test.question.questionNumber)

        // Tapping the third card adds "3" to the redrawn "12". An answer of "1;12;3" or similar
        // would mean the prefix was matched.
        test.choose(2)                                          // adds "3"
        assertEquals("12;3", test.viewModel.selectedAnswer.value)
    }

    @Test
    fun theSavedProgressRecordCarriesThePapersExamCategory() {
        val paper = run.paper()
        Engine(run, paper).test()

        // The progress record is saved off the main thread, so the test polls until it exists.
        waitFor { runBlocking { run.dm.getSyncUserModelOfParticularTest(paper.testId, paper.deliveryId) } != null }
        assertEquals(paper.examCategory, runBlocking { run.dm.getSyncUserModelOfParticularTest(paper.testId, paper.deliveryId) }!!.examCategory)
    }

    @Test
    fun withoutTheSyllabusTheEngineOpensOnTheInstructions() {
        val engine = Engine(run, run.paper(), TestEngineContract(showSyllabusScreen = false))

        // Here the syllabus step is not clicked. on() fails with "timed out" if the instructions
        // never become the resumed screen.
        engine.on<InstructionsFragment>()
    }

    @Test
    fun whenTheAppIsGoneTheBackgroundWorkerSubmitsTheSavedAnswers() {
        val paper = run.paper()
        val engine = Engine(run, paper)
        val test = engine.test()
        test.choose(2); test.saveAndNext()
        engine.controller.pause().stop().destroy()

        val utils = test.viewModel.utils
        // The worker reads the paper's ids, the 60 000 ms value and the work tag from this
        // request's input data.
        val request = AutoSubmitWorker.WorkRequestFactory.buildRequest(paper.testId, paper.examName, paper.deliveryId,
            paper.testType, 60_000L, utils.workTag())
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand, so the worker runs directly without WorkManager
        // scheduling it. Both updater lambdas return futures that never complete.
        val parameters = WorkerParameters(request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), run.application.daggerAwareWorkerFactory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val worker = run.application.daggerAwareWorkerFactory.createWorker(run.application, AutoSubmitWorker::class.java.name, parameters) as AutoSubmitWorker

        // The device is online (Robolectric's network has no capabilities until given some).
        val connectivity = run.application.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The answers the screen saved (on IO) are in Room before the app goes.
        waitFor { runBlocking { run.dm.getSyncUserModelOfParticularTest(paper.testId, paper.deliveryId) } != null }
        // This message is evaluated before doWork runs. It reports whether the paper is stored
        // locally and whether the app sees a network, which explains a result other than success.
        val state = { "paper=${runBlocking { run.dm.getPaper(paper.testId, paper.deliveryId) } != null} online=${run.application.isNetworkAvailable()}" }
        assertEquals(state(), ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // A count of exactly 1 shows that the worker submitted once for TestEngineRun's default
        // user.
        assertEquals(1, run.server.log().count { it.startsWith("CN100001 submitted Tx8Pq2LmA1|Dv3Kw9ZrB1") })
    }
}

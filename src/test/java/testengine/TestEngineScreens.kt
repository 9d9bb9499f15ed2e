package testengine

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.allaro.education.R
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (background calls to the stand-in server take real time). */
fun waitFor(timeoutMillis: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun Activity.navHost(): NavHostFragment =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

/** The fragment the test engine's navigation shows now. */
fun Activity.screen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

fun Activity.destination(): Int? = navHost().navController.currentDestination?.id

/** This view and every view under it, in layout order. */
fun android.view.View.tree(): List<android.view.View> =
    listOf(this) + if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

inline fun <reified T : android.view.View> android.view.View.all(): List<T> = tree().filterIsInstance<T>()

/** The text of the view laid out under the label showing [label] (constrained below it), as a reader pairs them. */
fun android.view.View.under(label: Int): String = all<android.widget.TextView>().let { views ->
    val l = views.first { it.text == context.getString(label) }
    views.first { (it.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)?.topToBottom == l.id }.text.toString()
}

/** One TestEngineActivity, started by the caller's contract, and the steps a student takes in it. */
class Engine(run: TestEngineRun, paper: com.solralor.testengine.models.Paper,
             contract: com.solralor.testengine.ui.TestEngineActivity.TestEngineContract = com.solralor.testengine.ui.TestEngineActivity.TestEngineContract()) {
    val controller = org.robolectric.Robolectric.buildActivity(
        com.solralor.testengine.ui.TestEngineActivity::class.java, run.intent(paper, contract)).setup().also { run.engines += it }
    val activity: com.solralor.testengine.ui.TestEngineActivity get() = controller.get()

    /** Waits until the navigation shows a fragment of type [F] and returns it. */
    inline fun <reified F : Fragment> on(): F {
        waitFor { (activity.screen() as? F)?.isResumed == true }
        return activity.screen() as F
    }

    fun instructions(): com.solralor.testengine.ui.instructions.InstructionsFragment {
        (on<com.solralor.testengine.ui.syllabus.SyllabusFragment>().dataBinding as app.binding.SyllabusBindingImpl).submitButton.performClick()
        return on()
    }

    /**
     * Accepts the instructions and taps Next once the binding's frame has enabled it: the question
     * screen once its first question's options are drawn.
     */
    fun test(page: com.solralor.testengine.ui.instructions.InstructionsFragment = instructions()): com.solralor.testengine.ui.testengine.TestEngineFragment {
        page.dataBinding.checkBox.isChecked = true
        waitFor { !page.dataBinding.hasPendingBindings() }
        org.junit.Assert.assertTrue("Next is enabled once the instructions are accepted", page.dataBinding.nextButton.isEnabled)
        page.dataBinding.nextButton.tap()
        val engine = on<com.solralor.testengine.ui.testengine.TestEngineFragment>()
        waitFor { engine.optionsDrawn() }
        return engine
    }

    /** From the question screen: the summary, Submit, "Yes, Submit"; returns the thank-you screen. */
    fun submit(engine: com.solralor.testengine.ui.testengine.TestEngineFragment): com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment {
        engine.dataBinding.nextQuestionButton.performClick()
        val summary = on<com.solralor.testengine.ui.pridadex.PridaDexFragment>()
        (summary.dataBinding as app.binding.PridaDexBindingImpl).submitButton.performClick()
        dialogButton(R.id.fortuneDialogMainBtn)
        return on()
    }
}

/**
 * A finger's tap on the view: touch down and up through its own touch handling, so a disabled view
 * takes no click (performClick() would ignore that).
 */
fun android.view.View.tap() {
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        val event = android.view.MotionEvent.obtain(time, time, action, width / 2f, height / 2f, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }
    ShadowLooper.idleMainLooper()
}

/** Clicks the button [id] of the dialog on screen. */
fun dialogButton(id: Int) {
    waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
}

val com.solralor.testengine.ui.testengine.TestEngineFragment.question: app.exam.model.Question
    get() = viewModel.utils.currentQuestion.value!!

/**
 * The options container shows the current question's own answer views, drawn by the binding's frame
 * after the question changed: its option cards (tagged with the question's options), its grid (on
 * the question's rows) or its numeric field.
 */
fun com.solralor.testengine.ui.testengine.TestEngineFragment.optionsDrawn(): Boolean {
    val question = viewModel.utils.currentQuestion.value ?: return false
    if (dataBinding.hasPendingBindings()) return false
    val container = dataBinding.optionsContainer
    fun same(shown: List<Any?>, own: List<Any?>?) = own != null && shown.size == own.size && shown.indices.all { shown[it] === own[it] }
    return when (question.questionType) {
        "Numeric" -> container.tag is optionui.TextOptionController && container.findViewById<android.view.View>(R.id.answerEditText) != null
        "2 column grid" -> (container.getChildAt(0) as? app.gridoption.GridOptionView)?.let { same(it.builder.rowsList, question.optionsGridTypeRowsList) } == true
        else -> container.childCount > 0 && same((0 until container.childCount).map { container.getChildAt(it).tag }, question.optionsSelectTypeList)
    }
}

/** Taps the option card at [index] (A = 0), once the question's options are drawn. */
fun com.solralor.testengine.ui.testengine.TestEngineFragment.choose(vararg index: Int) {
    waitFor { optionsDrawn() }
    index.forEach { dataBinding.optionsContainer.getChildAt(it).performClick() }
}

fun com.solralor.testengine.ui.testengine.TestEngineFragment.type(text: String) {
    waitFor { optionsDrawn() }
    dataBinding.optionsContainer.findViewById<android.widget.EditText>(R.id.answerEditText).setText(text)
}

/** Ticks grid cells by their place among the grid's check boxes, once the grid is drawn. */
fun com.solralor.testengine.ui.testengine.TestEngineFragment.tick(vararg cell: Int) {
    waitFor { optionsDrawn() }
    val boxes = dataBinding.optionsContainer.all<android.widget.CheckBox>()
    cell.forEach { boxes[it].performClick() }
}

/** Save & Next: returns on the next question with its options drawn. */
fun com.solralor.testengine.ui.testengine.TestEngineFragment.saveAndNext() {
    val number = question.questionNumber
    dataBinding.bookmarkButton.performClick()
    waitFor { question.questionNumber != number && optionsDrawn() }
}

/** Previous: returns once the question it shows has its options drawn. */
fun com.solralor.testengine.ui.testengine.TestEngineFragment.previous() {
    dataBinding.skipButton.performClick()
    waitFor { optionsDrawn() }
}

fun com.solralor.testengine.ui.testengine.TestEngineFragment.statuses(): Map<Int, String?> =
    viewModel.utils.allAnswers.values.associate { it.questionNo to it.status }

/*
 * Drives MainActivity's exams tab for several users through ExamsApp. A test signs in, opens the
 * tab, waits for named exams to appear, ticks rows and taps Pay Now. It then checks the shown
 * texts, the server's log, toasts, launched intents and the screens reached. Tests that set
 * Checkout.paid reach the success screen; the one that leaves it false sees a payment failure.
 * Each test gets its own ExamsApp and server, and stop() resets the flag and closes both.
 */
package exams

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** The exams tab and buying, from MainActivity's exams tab against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class ExamsTabTest {
    /**
     * Each test gets a new ExamsApp, with its own server and data.
     */
    private val app = ExamsApp()

    @After
    fun stop() {
        // Cleared after each test so a paid checkout set by one test is not seen by the next.
        Checkout.paid = false
        app.stop()
    }

    private fun list(): RecyclerView = app.main.get().findViewById(R.id.scheduledExamsRecyclerView)

    /** Signs the user in, opens the exams tab and waits until [shown] is on it. */
    private fun examsTab(userId: String, pin: String, shown: String): ExamsFragment {
        app.signIn(userId, pin)
        app.openMain()
        app.tab(R.id.nav_exams)
        // The fragment appears before its data; the second wait covers the server's answer.
        val exams = app.await("the exams tab") { app.screen() as? ExamsFragment }
        app.await(shown) { app.texts().firstOrNull { it.contains(shown) } }
        return exams
    }

    /** The list row that shows [name]. */
    private fun row(name: String): View = app.await(name) {
        // texts() first lays the window out 30000 pixels tall, so every row is attached as a child
        // of the list when the rows are searched.
        app.texts()
        (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(name) } }
    }

    /**
     * Unlike ExamsApp's texts, this keeps hidden and blank TextViews, so a row's labels are read
     * whatever their visibility.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun check(name: String) {
        row(name).findViewById<CheckBox>(R.id.selectCheckBox).performClick()
        // Lets the click's updates run on the main looper before the next step reads the screen.
        app.idle()
    }

    /** CN100003 owns nothing: picks the Foundation Olympiad and phase 2 of the Science Talent Search. */
    private fun chooseTwo() {
        examsTab("CN100003", "1234", "Science Talent Search")
        check("Foundation Olympiad")
        val phases = row("Science Talent Search").findViewById<AutoCompleteTextView>(R.id.selectExamDateAutoCompleteTextView)
        // Calls the phase field's item listener as a tap on position 1 would, without opening the
        // dropdown. The phase is chosen before the tick, since ticking a phased exam without one
        // brings up the phase prompt.
        phases.onItemClickListener.onItemClick(null, null, 1, 1L)
        check("Science Talent Search")
    }

    private fun payNow() = app.main.get().findViewById<View>(R.id.payButton).performClick()

    @Test
    fun theExamsTabShowsMyExamsAndTheOnesToBuyAndRefreshes() {
        val exams = examsTab("CN100001", "1234", "Science Talent Search")
        val shown = app.await("my exam's card") { app.texts().takeIf { t -> t.any { it.contains("Foundation Olympiad - Paper 1") } } }
        // CN100001 already owns the Maths Challenge, so no shown text may pair it with a price in
        // "/-".
        assertFalse(shown.toString(), shown.any { it.contains("Maths Challenge") && it.contains("/-") })
        // The swipe's listener, as the SwipeRefreshLayout calls it.
        (exams.binding as app.ui.binding.ScheduledExamsFragmentBindingImpl).refreshListener.onRefresh()
        // The reload is over once examsLiveData reads false.
        app.await("the reload") { exams.scheduledExamsSharedViewModel.examsLiveData.value?.takeIf { !it } }
        assertTrue(app.texts().any { it.contains("Science Talent Search") })
    }

    @Test
    fun aReloadWhoseFetchesBothEndBeforeTheMainThreadRunsEndsItsLoading() {
        val exams = examsTab("CN100001", "1234", "Science Talent Search")
        // Signed out, the exam list's fetch ends at once without loading; the scheduled list is
        // fetched and answered on its worker while the main looper is held.
        kotlinx.coroutines.runBlocking { app.dataManager.setIsLoggedIn(false) }
        exams.reloadExams()
        // Real time passes with the main looper held, so the worker's answer is in before the main
        // thread runs anything; the reload must still end its loading.
        Thread.sleep(1500)
        app.await("the reload's end") { exams.viewModel.loadingState.value.takeIf { !it } }
        assertTrue(app.texts().any { it.contains("Science Talent Search") })
    }

    @Test
    fun choosingExamsAddsThemAndAPhasedExamAsksForItsPhase() {
        examsTab("CN100003", "1234", "Science Talent Search")
        check("Science Talent Search")
        val prompt = app.await("the phase prompt") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Ticking the phased exam without a phase shows a dialog asking for the exam date.
        assertTrue(app.texts(prompt.window!!.decorView).contains(app.app.getString(R.string.please_select_exam_date)))
        prompt.dismiss()
        check("Foundation Olympiad")
        assertTrue(app.texts().contains("1 selected"))
        // Only the Foundation Olympiad is ticked, so the count is 1 and the button shows its fee
        // alone, 1500.
        assertTrue(app.texts().contains("1500/- Pay Now"))
        check("Foundation Olympiad")
        // A second tick on the same row removes it; with nothing chosen, no Pay Now text remains.
        assertFalse(app.texts().any { it.endsWith("Pay Now") })
        // An exam whose registration has ended offers no checkbox.
        assertTrue(texts(row("Maths Challenge")).contains("Registration ended"))
        assertFalse(row("Maths Challenge").findViewById<View>(R.id.selectCheckBox).isShown)
    }

    @Test
    fun payNowOpensTheGatewayForTheServersOrder() {
        chooseTwo()
        assertTrue(app.texts().contains("2 selected"))
        payNow()
        // The order must reach the server for 200000 paise, that is 2000 rupees for both chosen
        // exams.
        app.await("the order") { app.server.log().firstOrNull { it.startsWith("order ") && it.contains("200000 paise") } }
    }

    @Test
    fun anUnpaidCheckoutShowsThePaymentFailureAndBuysNothing() {
        chooseTwo()
        payNow()
        app.await("the failure") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Payment Failed" } }
        val scheduled = kotlinx.coroutines.runBlocking { app.dataManager.fetchProfileData().body()!!.data!! }
        // Read from the server again: a failed payment must leave the profile without purchased
        // exams.
        assertFalse(scheduled.isExamsPurchased)
    }

    @Test
    fun aPaidCheckoutBuysTheExamsAndShowsTheSuccessScreen() {
        Checkout.paid = true
        chooseTwo()
        payNow()
        val success = app.await("the success screen") { app.screen() as? PaymentSuccessFullFragment }
        // The server's log must show the order paid by a gateway payment id.
        assertTrue(app.server.log().any { it.contains(" paid by pay_") })
        assertTrue(success.view!!.isShown)
    }

    @Test
    fun theReceiptDownloadsOpensInAPdfViewerAndTheBoughtExamsAreListed() {
        Checkout.paid = true
        chooseTwo()
        payNow()
        val success = app.await("the success screen") { app.screen() as? PaymentSuccessFullFragment }
        success.dataBinding.titleText.performClick()
        app.await("the receipt") { app.texts().firstOrNull { it == success.getString(R.string.downloaded_successfully) } }
        // The notice's Open offers the saved copy to the PDF viewers, readable by the one chosen and kept off the back stack.
        app.main.get().findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val chooser = shadowOf(app.main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The file is offered through a content provider with this authority, not as a file path.
        assertEquals("com.example.app.provider", view.data!!.authority)
        assertTrue(view.data!!.path, view.data!!.path!!.contains("/Download/eduapp/pdfs/") && view.data!!.path!!.endsWith(".pdf"))
        // Masked so that only these two flags are compared, whatever else the intent carries.
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
        assertEquals(flags, view.flags and flags)
        // Bought from the exams tab, the success screen's button leads back there; both lists now hold the exams.
        success.requireView().findViewById<View>(R.id.materialButton).performClick()
        app.await("the exams tab again") { (app.screen() as? ExamsFragment)?.takeIf { app.texts().any { it.contains("(Phase 2)") } } }
        app.tab(R.id.nav_home)
        app.await("the bought exams on home") { app.texts().takeIf { t -> t.any { it.contains("(Phase 2)") } && t.any { it.contains("Foundation Olympiad - Paper 1") } } }
    }
}

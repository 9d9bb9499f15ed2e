/*
 * Drives the app from sign-in through the exam selection, a checkbox pick and the pay button to
 * the success screen. It then rebuilds MainActivity from the intent that screen started and waits
 * for the bought paper on home. The main looper is paused, so each step waits on the shared app
 * object until its screen or view appears.
 */
package exams

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allaro.education.R
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment
import com.allaro.education.ui.home.HomeFragment
import com.allaro.education.ui.main_activity.MainActivity
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testengine.under

/** The standalone exam selection, where a user who owns no exams starts. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class StandaloneSelectionTest {
    private val app = ExamsApp()

    @After
    fun stop() {
        // Checkout.paid is static, so it is reset here or the next test would start with it still
        // set.
        Checkout.paid = false
        app.stop()
    }

    /**
     * TextView is checked before ViewGroup, so buttons and checkboxes give their own label; a
     * group's texts come depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aUserWithoutExamsBuysOneThereAndGoHomeListsIt() {
        Checkout.paid = true
        app.signIn("CN100003", "1234")
        app.openMain()
        app.await("the exam selection") { app.screen() as? LorsaTorFragment }
        val list = app.main.get().findViewById<RecyclerView>(R.id.modelPapersList)
        // Only rows the RecyclerView has laid out are searched; the block gives null until the
        // matching row is attached, so the wait keeps going.
        val row = app.await("the Foundation Olympiad") {
            app.texts()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { it.contains("Foundation Olympiad") } }
        }
        assertEquals(listOf("1500/-", "3"), listOf(row.under(R.string.exam_fee), row.under(R.string.students_registered)))
        row.findViewById<CheckBox>(R.id.selectCheckBox).performClick()
        app.idle()
        app.main.get().findViewById<View>(R.id.payButton).performClick()
        val success = app.await("the success screen") { app.screen() as? PaymentSuccessFullFragment }
        success.requireView().findViewById<View>(R.id.materialButton).performClick()
        // Each nextStartedActivity call removes one intent; the sequence drains them until null
        // and keeps the first aimed at MainActivity, giving null and another wait if none has
        // started yet.
        val restart = app.await("MainActivity again") {
            generateSequence { shadowOf(app.app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
        }
        // Robolectric records started activities without launching them, so the test builds the
        // new MainActivity from that intent itself.
        app.main = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        app.await("home") { app.screen() as? HomeFragment }
        app.await("the bought exam") { app.texts().firstOrNull { it.contains("Foundation Olympiad - Paper 1") } }
    }
}

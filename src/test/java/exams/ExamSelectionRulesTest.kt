/*
 * Checks the selection and payment view models directly, without screens: LorsaTorSharedViewModel
 * over a signed-in TestDataLayer, and PaymentGateWaySharedViewModel fed gateway callbacks by hand.
 * Results are read from LiveData values and from channels with tryReceive. tryReceive returns at
 * once, so an event must already have been sent when it is read.
 */
package exams

import android.os.Looper
import app.lorsator.LorsaTorSharedViewModel
import com.allaro.datamanager.TestDataLayer
import com.allaro.datamanager.model.login.LoginRequest
import com.allaro.education.ui.main_activity.PaymentGateWaySharedViewModel
import com.razorpay.PaymentData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules that choosing and paying rest on, on the view models over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExamSelectionRulesTest {
    private val layer = TestDataLayer()
    private val dm = layer.dataManager

    @After
    fun stop() = layer.server.stop()

    /**
     * Runs the main looper's queued work and then sleeps 10 ms for the server's threads, up to 400
     * rounds; it fails with "timed out" after about 4 s.
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun signedInSelection(): LorsaTorSharedViewModel {
        runBlocking {
            // The login goes through the server with the PIN's MD5, and its answer is saved as the
            // app's session before the view model exists.
            dm.saveLoginResponse(dm.loginUser(LoginRequest("CN100001", layer.md5("1234"))).body()!!.data!!)
            dm.setIsLoggedIn(true)
        }
        return LorsaTorSharedViewModel(dm)
    }

    @Test
    fun purchasedExamsAreNotOfferedAndAPhasedExamNeedsItsPhase() {
        val selection = signedInSelection()
        // CN100001 owns the Foundation Olympiad and the Maths Challenge: only the phased Science Talent Search is left.
        val offered = await { selection.lorsaTorList.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("ScTal10B3c"), offered.map { it.examModelId })

        val exam = offered.single()
        selection.onExamAdded(exam)
        // Without a chosen phase the exam is refused: a phase error is sent and the count stays 0.
        assertNotNull(selection.phaseErrorEvents.tryReceive().getOrNull())
        assertEquals(0, selection.selectedCount.value)

        // With the last phase chosen the same exam is accepted. Its fee, 500, becomes the whole
        // total, and the phase's id is recorded under the exam's model id.
        exam.selectedPhase = exam.phasesList.last()
        selection.onExamAdded(exam)
        assertEquals(1, selection.selectedCount.value)
        assertEquals("500", selection.totalFee.value)
        assertEquals(exam.phasesList.last().id, selection.getPhaseObjectIds()["ScTal10B3c"])
    }

    @Test
    fun aGatewayAnswerWithoutSignatureIsNoSuccessAndAFailureCarriesTheOrder() {
        val gateway = PaymentGateWaySharedViewModel()
        // A null signature is the case under test: no success event may be sent.
        gateway.onPaymentSuccess(PaymentData("order_1", "pay_1", null))
        assertNull(gateway.paymentSuccessFlow.tryReceive().getOrNull())

        // Even a null failure answer produces a failure event, with an empty payment id.
        gateway.onPaymentFailure(null)
        val failure = gateway.paymentFailureFlow.tryReceive().getOrNull()!!
        assertEquals("failure", failure.paymentStatus)
        assertEquals("", failure.razorpayPaymentId)
    }
}

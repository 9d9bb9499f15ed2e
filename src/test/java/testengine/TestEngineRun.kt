package testengine

import android.content.Intent
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.datamanager.model.login.LoginRequest
import com.allaro.education.app.CnapsApp
import com.solralor.testengine.models.Paper
import com.solralor.testengine.ui.TestEngineActivity
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The app (CnapsApp and its component) signed in against the backend stand-in, with a paper to take. */
class TestEngineRun(userId: String = "CN100001", pin: String = "1234") {
    val server: BackendServer = BackendServer.start(0)
    val application = RuntimeEnvironment.getApplication() as CnapsApp
    val dm: DataManager

    init {
        System.setProperty(BuildFlavor.BASE_URL_PROPERTY, server.baseUrl())
        app.network.NetworkState.isConnected.value = true
        dm = application.dataManager as DataManager
        runBlocking {
            val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(pin.toByteArray())).toString(16).padStart(32, '0')
            dm.saveLoginResponse(dm.loginUser(LoginRequest(userId, md5)).body()!!.data!!)
            dm.saveProfileData(dm.fetchProfileData().body()!!.data!!)
        }
    }

    /** The purchased exam's paper as the exams tab saves it for the test engine. */
    fun paper(examModelId: String = "FoOly10X2a"): Paper = runBlocking {
        val exams: List<AvailableExam> = dm.getAvailableExam().observeResponse(true).first().data!!.body()!!.data!!.purchasedExams
        val exam = exams.first { it.examModelId == examModelId }
        val details = dm.fetchExamDetails(exam.testId, exam.deliveryId, exam.examCategory).body()!!.data!!
        val saved = details.getMainExam(exam)
        dm.insertExamsList(listOf(saved), saved.testType, true, saved.examModelId)
        saved.paperList!![0]
    }

    /** Buys an exam phase as the payment screen does, the checkout answering paid (only tests may). */
    fun buy(examModelId: String, fee: String, phaseId: String) = runBlocking {
        val order = dm.initiatePaymentProcess(listOf(com.allaro.datamanager.model.payment.PaymentInitiationItem(examModelId, examModelId, fee, phaseId))).body()!!.data!!
        dm.processOrder(com.allaro.datamanager.model.payment.ProcessOrderPayment(order.orderId, "success", order.paymentGateWayOrderId, "pay_test", "signature_test"))
    }

    /** The caller's intent, built by the activity's own contract. */
    fun intent(paper: Paper, contract: TestEngineActivity.TestEngineContract = TestEngineActivity.TestEngineContract()): Intent =
        contract.createIntent(application, Pair(paper, null))

    /** The test engines started in this run; stop() closes them so their timers end with the test. */
    val engines = mutableListOf<org.robolectric.android.controller.ActivityController<TestEngineActivity>>()

    fun stop() {
        engines.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}

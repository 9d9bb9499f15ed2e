package results

import android.os.Looper
import java.time.Duration
import app.exam.model.Answer
import app.exam.model.SubmitResponse
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.TestDataLayer
import com.allaro.datamanager.model.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Student CN100001 (signed in on [dm]) has submitted the Foundation Olympiad paper (P1) to the
 * backend stand-in: right q1, q3, q5a, q7; wrong q2, q5b, q6; skipped q4, q8, q9.
 */
class SubmittedPaper(val dm: DataManager) {
    val testId = "Tx8Pq2LmA1"
    val deliveryId = "Dv3Kw9ZrB1"

    init {
        runBlocking {
            dm.downloadQuestionPaper(testId, deliveryId, "scheduled_test", "scheduled_test")
            val given = listOf("q1" to "b", "q2" to "b", "q3" to "6", "q4" to "", "q5a" to "a", "q5b" to "20",
                "q6" to "a", "q7" to "49", "q8" to "", "q9" to "")
            val paper = SubmitResponse().also { paper ->
                paper.testId = testId
                paper.deliveryId = deliveryId
                paper.answers = given.map { (id, choice) ->
                    Answer().also {
                        it.questionId = id
                        it.answer = choice
                        it.status = if (choice.isEmpty()) "not_answered" else "answered"
                        it.testId = testId
                        it.deliveryId = deliveryId
                    }
                }
            }
            assertTrue(dm.submitAnswers("scheduled_test", true, paper, emptyMap()).isSuccessful)
        }
    }

}

/** The data layer alone (no app), signed in as CN100001, with the paper submitted. */
class SubmittedDataLayer {
    val layer = TestDataLayer()
    val paper: SubmittedPaper

    init {
        runBlocking {
            val dm = layer.dataManager
            dm.saveLoginResponse(dm.loginUser(LoginRequest("CN100001", layer.md5("1234"))).body()!!.data!!)
        }
        paper = SubmittedPaper(layer.dataManager)
    }

    fun stop() = layer.server.stop()
}

/** Runs the main looper until [done] holds (the network answers on its own threads). */
fun awaitUntil(seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/*
 * Exercises DataManager through TestDataLayer against the backend server: login with an MD5-hashed
 * password stores the token and the profile, a wrong password and a missing token surface as
 * exceptions, a saved answer replaces an earlier one in Room, and each refresh signal reaches a
 * collector. Suspend calls run inside runBlocking on the test thread, which the in-memory database
 * permits through allowMainThreadQueries. Each test gets a new layer and stops its server
 * afterwards.
 */
package com.allaro.datamanager

import app.exam.model.Answer
import com.solralor.base.exceptions.ApiErrorException
import com.solralor.base.exceptions.AuthenticationException
import logout.LogoutController
import com.allaro.datamanager.model.login.LoginRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataManagerTest {
    private val layer = TestDataLayer()
    private val dm = layer.dataManager

    @After
    fun stop() = layer.server.stop()

    @Test
    fun loginWithTheHashedPasswordSavesTheTokenAndTheProfile() = runBlocking {
        // The password is sent as its MD5 hex digest, which the backend checks.
        val login = dm.loginUser(LoginRequest("CN100001", layer.md5("1234")))
        dm.saveLoginResponse(login.body()!!.data!!)
        assertTrue(!dm.getJwtToken().isNullOrEmpty())

        val profile = dm.fetchProfileData()
        dm.saveProfileData(profile.body()!!.data!!)

        assertEquals("CN100001", dm.getProfileDataFlow.first()!!.personalDetails.admissionNumber)
    }

    @Test
    fun aWrongPasswordFailsWithTheServersMessage() {
        val error = assertThrows(ApiErrorException::class.java) {
            runBlocking { dm.loginUser(LoginRequest("CN100001", layer.md5("9999"))) }
        }

        // Only the part of the message before the ":-:" separator is checked, and it must carry
        // some text.
        assertTrue(error.message!!.substringBefore(":-:").isNotBlank())
    }

    @Test
    fun aCallWithoutAValidTokenLogsTheUserOut() {
        // No login has happened in this test, so the request carries no valid token.
        assertThrows(AuthenticationException::class.java) {
            runBlocking { dm.fetchProfileData() }
        }

        // The logout signal records that the API call, not the user, caused the logout.
        assertEquals(LogoutController.LogoutSource.FROM_API, dm.logoutUserChannel.value)
    }

    @Test
    fun aChangedAnswerReplacesTheStoredOne() = runBlocking {
        fun answer(choice: String, spent: Int) = Answer().apply {
            questionNo = 1; questionId = "q1"; responseId = "r1"; testId = "t1"; deliveryId = "d1"
            sectionId = "s1"; answer = choice; status = "answered"; spentTime = spent
        }
        dm.insertAllAnswers(listOf(answer("A", 12)))
        // The answer has the same question, test and delivery ids as the inserted one, so the
        // stored row is replaced and not joined by a second.
        dm.saveOrUpdateAnswer(answer("B", 20))

        val stored = dm.getAnswersOfTest("t1", "d1")
        assertEquals(listOf("B"), stored.map { it.answer })
    }

    @Test
    fun eachRefreshCallReachesTheCollector() = runBlocking {
        var refreshes = 0
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the first refresh, and each yield lets it handle one signal; the count of 2 shows
        // that neither signal was lost.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { dm.refreshAPIDataFlow.collect { if (it) refreshes++ } }
        dm.refreshAPIData()
        yield()
        dm.refreshAPIData()
        yield()
        collector.cancel()

        assertEquals(2, refreshes)
    }
}

package shell

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import app.startup.initializeCrashlytics
import com.allaro.education.ui.main_activity.MainActivity
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * The real Firebase SDKs with the app's placeholder settings. Firebase's servers can't be
 * had here, so the SDKs' own local records and the app's failure path are what the tests read.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseJobsTest {
    private val run = AppRun()
    private val tokenFailures = mutableListOf<Throwable?>()
    private val tokenLog = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "FCMToken") synchronized(tokenFailures) { tokenFailures += t }
        }
    }

    @After
    fun stop() {
        if (tokenLog in Timber.forest()) Timber.uproot(tokenLog)
        run.stop()
    }

    @Test
    fun theStartGivesCrashlyticsAndAnalyticsTheAdmissionNumberAsUserId() {
        // What the device does and Robolectric doesn't: it grants the manifest's normal permissions
        // at install and runs the local AppMeasurementService that Analytics binds to.
        shadowOf(run.app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val measurement = Robolectric.setupService(AppMeasurementService::class.java)
        shadowOf(run.app).setComponentNameAndServiceForBindService(ComponentName(run.app, AppMeasurementService::class.java),
            measurement.onBind(Intent("com.google.android.gms.measurement.START")))
        run.logIn()
        run.idle(1500) // Analytics looks at its permissions again after a second

        // The step that CnapsApp.onCreate launches, for a student who has logged in.
        runBlocking { initializeCrashlytics(run.app) }

        run.waitFor { crashlyticsUserData().takeIf { it.any { "\"userId\":\"CN100001\"" in it } } }
        run.waitFor { analyticsUserId()?.takeIf { it == "CN100001" } }
    }

    @Test
    fun afterLoginThePushTokenRegistrationAsksFirebaseMessagingAndGoesOnWhenItFails() {
        Timber.plant(tokenLog)
        run.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        val failure = run.waitFor { synchronized(tokenFailures) { tokenFailures.firstOrNull() } }
        assertTrue(failure!!.stackTrace.any { it.className == FirebaseMessaging::class.java.name })
        assertFalse(main.get().isFinishing)
    }

    /**
     * Crashlytics keeps each session's user data beside its report until it can send it. Robolectric
     * starts the app once per test in one process, and FirebaseApp stays the first one started there:
     * its files are where that app's Crashlytics writes.
     */
    private fun crashlyticsUserData(): List<String> = FirebaseApp.getInstance().applicationContext.filesDir.walkTopDown()
        .filter { it.name == "user-data" }.map(File::readText).toList()

    /** Analytics' user properties, read back through the SDK: the user id is "_id". */
    private fun analyticsUserId(): Any? = FirebaseApp.getInstance().get(AnalyticsConnector::class.java).getUserProperties(true)["_id"]
}

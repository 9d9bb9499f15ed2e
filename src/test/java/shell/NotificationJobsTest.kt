package shell

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.allaro.education.R
import com.allaro.education.ui.main_activity.MainActivity
import com.allaro.education.ui.splash.SplashActivity
import com.solralor.notifications.NotificationsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push token reaches the backend, a push message posts its notification (a scheduled
 * one through the worker, at its time), a tap opens the screen it names, events reach analytics.
 * Google's push servers can't be had: the test hands the app's messaging service the token and the
 * message, as the host would.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * This is a getter, so each read returns the notifications posted so far rather than a
     * snapshot taken once.
     */
    private val posted get() = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Sends a message with a fixed title and body, adds the caller's data pairs such as "feature",
     * and waits for the first posted notification.
     */
    private fun pushMessage(vararg data: Pair<String, String>): Notification {
        Robolectric.setupService(NotificationsService::class.java).handleIntent(Intent().putExtras(bundleOf(
            "gcm.notification.title" to "Mock test 2", "gcm.notification.body" to "Your next mock test is open", *data)))
        return run.waitFor { posted.firstOrNull() }
    }

    @Test
    fun aLoggedInAppSendsItsPushToken() {
        run.logIn()
        Robolectric.setupService(NotificationsService::class.java).onNewToken("token-after-login")

        run.waitFor { run.server.fcmToken("CN100001").takeIf { it == "token-after-login" } }
    }

    @Test
    fun aPushMessagePostsItsNotification() {
        val notification = pushMessage("feature" to "exams")

        assertEquals("Mock test 2", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your next mock test is open", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_app_icon_push_notification, notification.smallIcon.resId)
    }

    @Test
    fun aScheduledMessageIsPostedAtItsTimeByTheWorker() {
        // Two seconds ahead: idling the looper right away must post nothing, while waitFor can
        // still see the worker post it.
        val at = System.currentTimeMillis() + 2_000
        Robolectric.setupService(NotificationsService::class.java).handleIntent(Intent().putExtras(bundleOf(
            "title" to "Mock test 3", "message" to "Starts in an hour", "is_scheduled" to "true", "schedule_time" to "$at")))
        run.idle()
        assertTrue(posted.isEmpty())

        val notification = run.waitFor { posted.firstOrNull() }
        // when must not be earlier than the scheduled time, so the notification was posted at its
        // time and not on receipt.
        assertTrue(notification.`when` >= at)
        assertEquals("Mock test 3", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun aLostNetworkIsRecordedForAnalytics() {
        run.network(false)

        run.waitFor { pinpointEvents().firstOrNull { "noNetwork" in it } }
    }

    /** The events that Pinpoint keeps until it can deliver them (it can't reach AWS here). */
    private fun pinpointEvents(): List<String> = run.app.getDatabasePath("awspinpoint.db").takeIf { it.exists() }?.let {
        // Reads event_json from every row of pinpointevent; a missing database file gives an empty
        // list, so waitFor keeps polling.
        SQLiteDatabase.openDatabase(it.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select event_json from pinpointevent", null).use { c -> generateSequence { c.takeIf { it.moveToNext() }?.getString(0) }.toList() }
        }
    }.orEmpty()

    @Test
    fun tappingTheNotificationOpensTheScreenItNames() {
        run.logIn()
        // savedIntent is the Intent inside the notification's PendingIntent, which is what a tap
        // would launch.
        val tap = shadowOf(pushMessage("feature" to "exams").contentIntent).savedIntent
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // MainActivity is built from the intent the splash started, so its start destination comes
        // from the notification's "feature".
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val screens = (screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment).navController
        assertEquals(R.id.nav_exams, screens.currentDestination!!.id)
    }
}

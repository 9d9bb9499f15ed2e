/*
 * Starts SplashActivity in different states and reads where it goes through run.nextStarted(). A
 * logged-in user must reach MainActivity, even when a soft update is configured. A raised
 * min_app_version must show a non-cancelable dialog leading to the store's immediate flow, and
 * being offline must show a retry dialog. Onboarding's button must open sign-in and record
 * boarding as completed. stop() clears UpdateStateHolder.updateInfo because that holder outlives
 * each AppRun.
 */
package shell

import android.app.Dialog
import com.allaro.education.R
import com.allaro.education.ui.authentication.AuthenticationActivity
import com.allaro.education.ui.main_activity.MainActivity
import com.allaro.education.ui.onboarding.OnBoardingActivity
import com.allaro.education.ui.splash.SplashActivity
import appupdate.AppUpdateChecker
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import updatecheck.UpdateStateHolder

/** Where the splash sends each user, the forced update, the no-internet dialog; onboarding's button; a soft update with the custom dialog. */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    /**
     * This is a var because tests that need an edited config stop this run and build another.
     */
    private var run = AppRun()

    @After
    fun stop() {
        run.stop()
        UpdateStateHolder.updateInfo.value = null
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed latest dialog reads as null.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun aLoggedInUserGoesToTheMainScreen() {
        run.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, run.nextStarted().component!!.className)
    }

    @Test
    fun aSoftUpdateWithTheCustomDialogGoesOnToTheMainScreen() {
        run.stop()
        // Here the latest version is raised with no fake store attached, and the splash must still
        // start MainActivity.
        run = AppRun { it.replace("\"latest_app_version\": 23", "\"latest_app_version\": 24") }
        run.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, run.nextStarted().component!!.className)
    }

    @Test
    fun onboardingsButtonMarksItDoneAndOpensSignIn() {
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        run.idle()
        screen.findViewById<android.view.View>(R.id.button).performClick()

        assertEquals(AuthenticationActivity::class.java.name, run.nextStarted().component!!.className)
        assertTrue(runBlocking { run.dataManager.isBoardingCompleted() })
    }

    @Test
    fun anOldAppVersionMustUpdateThroughTheStore() {
        run.stop()
        run = AppRun { it.replace("\"min_app_version\": 23", "\"min_app_version\": 24") }
        val store = FakeAppUpdateManager(run.app).apply { setUpdateAvailable(24, AppUpdateType.IMMEDIATE) }
        // The activity is only created here, so appUpdateHelper can be replaced by one backed by
        // the fake store before the remaining lifecycle steps run the check.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        splash.get().appUpdateHelper = AppUpdateChecker(splash.get(), store)
        splash.start().postCreate(null).resume().visible()
        run.network(true)

        val message = run.app.getString(R.string.force_update_available_message)
        val dialog = run.waitFor { shownDialog()?.takeIf { message in it.window!!.decorView.texts() } }
        // A forced update's dialog must not be dismissable by back or by an outside tap.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable)
        dialog.findViewById<android.view.View>(R.id.fortuneDialogMainBtn).performClick()
        // The main button must start the IMMEDIATE flow that the fake store offers.
        run.waitFor { store.isImmediateFlowVisible.takeIf { it } }
    }

    @Test
    fun offlineTheSplashAsksToRetryAndGoesOnOnceOnline() {
        run.network(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val offline = run.waitFor { shownDialog() }
        assertTrue(offline.window!!.decorView.texts().contains(run.app.getString(R.string.retry)))

        offline.findViewById<android.view.View>(R.id.fortuneDialogMainBtn).performClick()
        // A retry while still offline must show a new dialog, different by identity from the first
        // one.
        val stillOffline = run.waitFor { shownDialog()?.takeIf { it !== offline } }

        run.network(true)
        stillOffline.findViewById<android.view.View>(R.id.fortuneDialogMainBtn).performClick()

        // With no login, going online and retrying sends the splash to onboarding and closes the
        // offline dialog.
        assertEquals(OnBoardingActivity::class.java.name, run.nextStarted().component!!.className)
        assertFalse(stillOffline.isShowing)
    }
}

/*
 * Drives MainActivity under Robolectric after run.logIn() and checks three things: bottom-tab
 * navigation, the night mode applied from the theme stored through run.dataManager, and the custom
 * soft-update dialog shown when the config's latest version is raised. Each test uses its own
 * AppRun, which stop() ends. stop() also clears UpdateStateHolder.updateInfo, because that holder
 * is static state shared across tests, so one test's update info cannot reach the next.
 */
package shell

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.allaro.education.R
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.home.HomeFragment
import com.allaro.education.ui.profile.main.ProfileMainFragment
import com.allaro.education.ui.main_activity.MainActivity
import com.allaro.education.ui.splash.SplashActivity
import appupdate.AppUpdateChecker
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import updatecheck.UpdateStateHolder

/** The logged-in app's main screen: its tabs and the stored theme; its custom update dialog. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * This is a var because the soft-update test stops this default run and swaps in one built
     * from an edited config.
     */
    private var run = AppRun()

    @After
    fun stop() {
        run.stop()
        UpdateStateHolder.updateInfo.value = null
    }

    @Test
    fun theTabsOpenTheirScreens() {
        run.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tab screens live in the NavHostFragment's child fragment manager, whose
        // primaryNavigationFragment is the screen currently shown.
        val screens = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment).childFragmentManager

        for ((tab, screen) in listOf(R.id.nav_exams to ExamsFragment::class.java,
                R.id.nav_profile to ProfileMainFragment::class.java, R.id.nav_home to HomeFragment::class.java)) {
            tabs.selectedItemId = tab
            // Selecting a tab only queues the fragment transaction; executing pending transactions
            // makes the new screen primary before the assertion reads it.
            screens.executePendingTransactions()
            assertEquals(screen, screens.primaryNavigationFragment!!.javaClass)
        }
    }

    @Test
    fun theStoredThemeIsApplied() {
        run.logIn()
        // "System" (a dark theme would make Robolectric recreate the screen without end).
        runBlocking { run.dataManager.setAppTheme(run.app.resources.getStringArray(R.array.theme_values)[2]) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        run.idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aSoftUpdatesCustomDialogOffersUpdateAndStartsTheFlexibleUpdate() {
        run.stop()
        // The config text is rewritten so latest_app_version reads 24 instead of 23, matching the
        // version the fake store offers below as a FLEXIBLE update.
        run = AppRun { it.replace("\"latest_app_version\": 23", "\"latest_app_version\": 24") }
        run.logIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // MainActivity gets the intent the splash started and is only created here, so
        // appUpdateChecker can be replaced by one backed by the fake store before start and resume
        // run the check.
        val main = Robolectric.buildActivity(MainActivity::class.java, run.nextStarted()).create()
        val store = FakeAppUpdateManager(run.app).apply { setUpdateAvailable(24, AppUpdateType.FLEXIBLE) }
        main.get().appUpdateChecker = AppUpdateChecker(main.get(), store)
        main.start().postCreate(null).resume().visible()

        val title = run.app.getString(R.string.update_available_title)
        // The dialog is matched by its title text; waitFor keeps calling the block while it
        // returns null.
        val dialog = run.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && title in it.window!!.decorView.texts() } }
        val update = run.waitFor { dialog.findViewById<View>(R.id.update_button_tv).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf(
            run.app.getString(R.string.soft_update_available_message), run.app.getString(R.string.update))))
        update.performClick()
        // Clicking Update must open the fake store's confirmation dialog for the flexible flow.
        run.waitFor { store.isConfirmationDialogVisible.takeIf { it } }
    }
}

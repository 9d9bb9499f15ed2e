package shell

import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import com.allaro.education.R
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.home.HomeFragment
import com.allaro.education.ui.profile.main.ProfileMainFragment
import com.allaro.education.ui.main_activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 7: the logged-in app's main screen: its tabs and the stored theme. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theTabsOpenTheirScreens() {
        run.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val screens = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerLayout) as NavHostFragment).childFragmentManager

        for ((tab, screen) in listOf(R.id.nav_exams to ExamsFragment::class.java,
                R.id.nav_profile to ProfileMainFragment::class.java, R.id.nav_home to HomeFragment::class.java)) {
            tabs.selectedItemId = tab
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
}

/*
 * Walks the onboarding pager after the splash. "Next" must move the pager to its second page.
 * "Skip" must then start AuthenticationActivity and mark boarding completed in run.dataManager.
 * Buttons are found by their visible text on the page currently shown, not by id.
 */
package shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allaro.education.R
import com.allaro.education.ui.authentication.AuthenticationActivity
import com.allaro.education.ui.onboarding.OnBoardingActivity
import com.allaro.education.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new user's onboarding: "Next" turns the page, "Skip" ends it and opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The view labelled [label] on the onboarding page being shown. */
    private fun ViewPager2.labelled(label: String): View = run.waitFor {
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentItem)?.itemView
            ?.let { page -> ArrayList<View>().also { page.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.singleOrNull() }
    }

    @Test
    fun nextTurnsThePageAndSkipEndsOnboarding() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The network is switched on after the splash is set up, so the splash can go on to
        // onboarding, whose intent nextStarted() returns.
        run.network(true)
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java, run.nextStarted()).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)

        pager.labelled(run.app.getString(R.string.next)).performClick()
        // The page change can settle after the click, so the test waits for currentItem to reach 1
        // before looking for Skip on that page.
        run.waitFor { pager.currentItem.takeIf { it == 1 } }
        pager.labelled(run.app.getString(R.string.skip)).performClick()

        assertEquals(AuthenticationActivity::class.java.name, run.nextStarted().component!!.className)
        assertTrue(runBlocking { run.dataManager.isBoardingCompleted() })
    }
}

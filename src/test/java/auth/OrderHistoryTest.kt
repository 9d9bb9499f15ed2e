/*
 * Drives the app in Robolectric from login to the profile tab's order history, checks that both
 * orders served by the backend are listed, and opens the first one's receipt in the PDF viewer,
 * with PdfRendererStandIn shadowing the renderer. It then stops the backend and taps the second
 * order, expecting a toast while the list stays on screen. JUnit builds a new test object for each
 * test, so each run gets its own AppRun, which holds the activity, the backend and the helpers.
 */
package auth

import androidx.databinding.DataBindingUtil
import app.ui.binding.ItemGridBinding
import app.ui.binding.ItemOrderHistoryBinding
import app.ui.binding.RecyclerListBinding
import com.allaro.education.R
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment
import com.allaro.education.ui.profile.main.ProfileMainFragment
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import exams.PdfRendererStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Order history: the profile tab's purchase history and a receipt. The receipt download needs
 * protobuf-javalite on the class path (Firebase Perf) and --add-opens java.base/java.io (Robolectric's file descriptors).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class OrderHistoryTest {
    private val app = AppRun()

    /**
     * Runs after the test even when it fails, so the backend held by AppRun does not outlive the
     * test.
     */
    @After
    fun stop() = app.server.stop()

    @Test
    fun theOrderHistoryListsTheOrdersAndOpensAReceipt() {
        app.logIn("CN100001", "1234")
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_profile
        app.onScreen(ProfileMainFragment::class.java)
        app.click(app.binding<ItemGridBinding>().rowItem5.root)
        app.onScreen(OrderHistoryFragment::class.java)
        val list = app.binding<RecyclerListBinding>().recyclerView
        // childCount counts laid-out rows, so it reaches 2 only after the adapter has bound both
        // orders.
        app.until("two orders") { list.childCount == 2 }
        assertTrue(app.texts(list).containsAll(listOf("1500", "300")))
        // Each row's root view carries its data binding, so getBinding recovers it and the test
        // can click the row's container.
        app.click(DataBindingUtil.getBinding<ItemOrderHistoryBinding>(list.getChildAt(0))!!.orderContainer)
        app.onScreen(PdfViewerFragment::class.java)

        // With the backend stopped, an order whose receipt isn't downloaded yet shows an error and the list stays.
        app.back()
        app.onScreen(OrderHistoryFragment::class.java)
        // Stopped only once the first receipt has opened, so only the second order's download
        // meets the stopped backend.
        app.server.stop()
        val orders = app.binding<RecyclerListBinding>().recyclerView
        // Clears earlier toasts so that the wait below reacts only to one shown after this click.
        ShadowToast.reset()
        app.click(DataBindingUtil.getBinding<ItemOrderHistoryBinding>(orders.getChildAt(1))!!.orderContainer)
        app.until("an error") { ShadowToast.getTextOfLatestToast() != null }
        // The failed download must leave the user on the list with both rows still shown.
        assertTrue(app.fragment is OrderHistoryFragment && orders.childCount == 2)
        app.assertNoCrash()
    }
}

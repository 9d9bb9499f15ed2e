/*
 * Keeps a menu's checked items in step with the navigation destination. On each destination change
 * it checks every menu item for which o_2.b1 returns true for the destination and the item id. The
 * menu view is held through a weak reference, and once it has been cleared the listener removes
 * itself from the navigation controller.
 */
package app.ui.navmenu

import android.os.Bundle
import androidx.activity.o_2
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import q9.g_2
import java.lang.ref.WeakReference

class MenuNavListener(
    val menuViewRef: WeakReference<g_2>,
    navHostController: NavHostController
) : NavController.OnDestinationChangedListener {

    /**
     * Kept so the listener can unregister itself after the menu view has been cleared.
     */
    val navController: NavController = navHostController

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val menuView = this.menuViewRef.get()
        if (menuView == null) {
            // The menu view is gone, so stop listening for destination changes
            this.navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = menuView.menu
        val size = menu.size()
        // Matching items are set to checked, but items that do not match are not unchecked here.
        for (index in 0 until size) {
            val menuItem = menu.getItem(index)
            if (o_2.b1(destination, menuItem.itemId)) {
                menuItem.isChecked = true
            }
        }
    }
}

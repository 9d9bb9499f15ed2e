/*
 * Ignores a status equal to the view's shouldAnimate flag; otherwise waits one second, stores the
 * new flag and shows the matching connection text.
 */
package app.ui.widgets

import com.solralor.base.views.NoInternetTextView
import kotlinx.coroutines.delay

class ConnectionStatusFlowFunction(private val view: NoInternetTextView) {
    suspend operator fun invoke(connected: Boolean) {
        if (view.shouldAnimate == connected) return
        delay(1_000L)
        view.shouldAnimate = connected
        if (connected) view.showConnectedStatus() else view.showNoConnectionStatus()
    }
}

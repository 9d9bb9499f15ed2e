/*
 * Collects connectionStatus, feeding every emitted status to one ConnectionStatusFlowFunction
 * bound to the view.
 */
package app.ui.widgets

import com.solralor.base.views.NoInternetTextView
import app.network.NetworkState

class NoInternetActivateContinuation(private val view: NoInternetTextView) {
    suspend operator fun invoke() {
        val onStatus = ConnectionStatusFlowFunction(view)
        NetworkState.connectionStatus.collect { onStatus(it) }
    }
}

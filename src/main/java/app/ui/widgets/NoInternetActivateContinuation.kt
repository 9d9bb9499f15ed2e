package app.ui.widgets

import com.solralor.base.views.NoInternetTextView
import concurrency.CoroutineLauncher
import app.network.NetworkState

class NoInternetActivateContinuation(private val view: NoInternetTextView) {
    /**
     * Suspends while collecting, handing each connection status to ConnectionStatusFlowFunction.
     */
    suspend operator fun invoke() {
        CoroutineLauncher.collect(CoroutineLauncher.asFlow(NetworkState.connectionStatus), ConnectionStatusFlowFunction(view))
    }
}

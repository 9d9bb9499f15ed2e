/*
 * Receives Android connectivity callbacks and mirrors them into the shared NetworkState flow.
 * Availability or a capability change sets the flag to true, and loss sets it to false. On
 * availability it also schedules a connection-pool reset on the IO dispatcher after one second. It
 * reports the transport type and lost connectivity as analytics actions.
 */
package app.network

import analytics.AppAnalyticsTracker
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.base.utils.scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.Logger
import logout.AppDependencies

class NetworkConnectivityObserver(
    private val analyticsTracker: AppAnalyticsTracker,
    private val baseDataManager: AppDependencies,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Holds the pending pool-reset coroutine, so a later onAvailable can cancel it before
     * launching a new one.
     */
    private var networkJob: Job? = null

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Logger.d("NetworkConnectivityObserver - onAvailable", "aslkdfjaskldjf")
        // The check skips writing an equal value; a MutableStateFlow would not re-emit an equal
        // value anyway.
        if (!NetworkState.isConnected.value) {
            NetworkState.isConnected.value = true
        }

        // Cancelling first collapses a burst of onAvailable calls into a single reset. That reset
        // runs one second after the last call, because cancellation interrupts the delay.
        networkJob?.cancel()
        networkJob = scope.launch(Dispatchers.IO) {
            delay(1000)
            try {
                baseDataManager.resetConnectionPool()
            } catch (err: Exception) {
                Logger.e("aslkdfjaskldjf", err )
            }
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        if (!NetworkState.isConnected.value) {
            NetworkState.isConnected.value = true
        }
        // Wi-Fi wins when both transports are present, and other transports send no analytics
        // action.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            analyticsTracker.trackAppAction("networkWifi")
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            analyticsTracker.trackAppAction("networkMobile")
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Logger.d("NetworkConnectivityObserver - onLost", "aslkdfjaskldjf")
        if (NetworkState.isConnected.value) {
            NetworkState.isConnected.value = false
        }
        val params = analyticsTracker.buildBaseAttributes()
        params["eventType"] = "userAction"
        params["userActionKey"] = "appAction"
        params["userNavigationKey"] = "navigation"
        params["userActionArea"] = "noNetwork"
        params["validationError"] = "success"
        analyticsTracker.sendToPinpoint("appAction", params)
    }
}

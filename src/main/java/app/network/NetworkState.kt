/*
 * Process-wide connectivity flag that starts false; connectionStatus is the same flow instance.
 */
package app.network

import kotlinx.coroutines.flow.MutableStateFlow

object NetworkState {
    val isConnected = MutableStateFlow(false)
    val connectionStatus = isConnected
}

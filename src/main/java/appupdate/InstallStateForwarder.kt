package appupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Hands Play's install states to an InstallStateListener (registered with the AppUpdateManager).
 */
class InstallStateForwarder(private val listener: (InstallState) -> Unit) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) = listener(state)
}

/*
 * Consumes the splash view model's network channel until it closes, passing each value to the
 * activity. While the network is available and an update helper exists, it launches an app update
 * check. Exceptions are printed and rethrown.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import com.allaro.education.ui.splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine pour vérifier la version et naviguer vers l'écran approprié.
 *
 */
class CheckVersionAndNavigateCoroutine(
    private val activity: SplashActivity
) {
    suspend fun run() {
        delay(1L)
        val viewModel = activity.viewModel as SplashViewModel
        try {
            // Réagit à chaque nouvel état de disponibilité du réseau.
            for (isAvailable in viewModel.networkAvailableChannel) {
                activity.handleNetworkState(isAvailable)
                if (isAvailable) {
                    activity.appUpdateHelper?.let {
                        // A separate check starts for every true value received.
                        activity.viewModel.viewModelScope.launch {
                            CheckAppUpdateCoroutine(activity.viewModel, it).run()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }

    }
}

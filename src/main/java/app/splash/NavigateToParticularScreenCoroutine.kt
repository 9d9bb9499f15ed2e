package app.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.allaro.education.ui.splash.SplashActivity
import kotlinx.coroutines.launch

/**
 * Navigue vers l'écran principal ou vers l'écran d'authentification.
 *
 * Cette classe vérifie d'abord si l'utilisateur est connecté, puis navigue
 * vers l'écran correspondant en lui transmettant le Bundle de notification.
 */
class NavigateToParticularScreenCoroutine(
    private val activity: SplashActivity,
    private val bundle: Bundle?
) {
    /**
     * This returns as soon as navigation is launched. The navigation runs in lifecycleScope, so it
     * is cancelled if the activity is destroyed first.
     */
    suspend fun run() {
        // Vérifie si l'utilisateur est connecté via le DataManager du ViewModel de l'activité.
        if (activity.viewModel.dataManager.isLoggedIn()) {
            activity.lifecycleScope.launch {
                // Lance la coroutine pour naviguer vers l'écran principal si l'utilisateur est connecté.
                NavigateToMainCoroutine(activity, bundle).run()
            }
        } else {
            activity.lifecycleScope.launch {
                // Lance la coroutine pour naviguer vers l'écran d'authentification si l'utilisateur n'est pas connecté.
                NavigateToAuthenticationCoroutine(activity, bundle).run()
            }
        }
    }
}

package app.splash

import android.content.Intent
import android.os.Bundle
import com.allaro.education.ui.authentication.AuthenticationActivity
import com.allaro.education.ui.splash.SplashActivity

/**
 * Navigue vers l'écran d'authentification avec un Bundle de notification facultatif.
 *
 * Cette classe est responsable de la navigation vers l'écran d'authentification.
 */
class NavigateToAuthenticationCoroutine(
    private val activity: SplashActivity,
    private val notificationBundle: Bundle?
) {
    /**
     * finish() runs right after startActivity, so the splash screen is removed once authentication
     * starts.
     */
    fun run() {
        // Crée un intent pour démarrer l'activité d'authentification.
        Intent(activity, AuthenticationActivity::class.java)
            .putExtra("notificationBundle", notificationBundle)
            .apply {
                // The task is cleared only when a notification bundle is present. Without one, the
                // intent keeps its default flags.
                notificationBundle?.let {
                    // Définit les indicateurs pour créer une nouvelle tâche et vider la tâche existante.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            .also {
                // Démarre l'activité d'authentification.
                activity.startActivity(it)
                // Termine l'activité actuelle.
                activity.finish()
            }
    }
}

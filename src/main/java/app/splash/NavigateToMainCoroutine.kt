package app.splash

import android.content.Intent
import android.os.Bundle
import com.allaro.education.ui.main_activity.MainActivity
import com.allaro.education.ui.splash.SplashActivity

/**
 * Navigue vers la MainActivity avec un Bundle de notification facultatif.
 *
 * Cette classe est responsable de la navigation vers l'écran principal.
 */
class NavigateToMainCoroutine(
    private val activity: SplashActivity,
    private val notificationBundle: Bundle?
) {
    /**
     * finish() runs right after startActivity, so the splash screen is removed once the main
     * screen starts.
     */
    fun run() {
        // Crée un intent pour démarrer la MainActivity
        Intent(activity, MainActivity::class.java)
            .putExtra("notificationBundle", notificationBundle)
            .apply {
                // The task is cleared only when a notification bundle is present. Without one, the
                // intent keeps its default flags.
                notificationBundle?.let {
                    // Ajoute les indicateurs pour créer une nouvelle tâche et vider la tâche existante.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            .also {
                // Démarre la MainActivity
                activity.startActivity(it)
                // Termine l'activité actuelle.
                activity.finish()
            }
    }
}

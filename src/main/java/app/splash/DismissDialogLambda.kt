package app.splash

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import com.allaro.education.ui.splash.SplashActivity
import kotlinx.coroutines.launch

/**
 * Ferme la boîte de dialogue réseau et relance la vérification réseau.
 *
 * Cette classe est invoquée lorsque la boîte de dialogue réseau doit être fermée.
 * Elle met à jour l'état réseau dans le ViewModel et relance la vérification réseau.
 */
class DismissDialogLambda(
    private val activity: SplashActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // Met à jour l'état réseau dans le ViewModel.
        (activity.viewModel as SplashViewModel).mutableNetworkState.value = true
        // Ferme la boîte de dialogue.
        dialog.dismiss()
        // The retry runs in the ViewModel scope, not the activity scope, so it continues after the
        // dialog closes and across configuration changes.
        activity.viewModel.viewModelScope.launch {
            // Relance la vérification réseau après la fermeture de la boîte de dialogue.
            NetworkDialogRetryCoroutine(activity.viewModel).run()
        }
    }
}

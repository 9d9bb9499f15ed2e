package app.splash

import android.app.Dialog
import com.allaro.education.ui.splash.SplashActivity
import com.google.android.play.core.install.model.AppUpdateType

/**
 * The forced update dialog's Update button: starts the immediate in-app update. The dialog stays
 * open, and a cancelled or failed update closes the app.
 */
class UpdateClickListener(
    private val activity: SplashActivity
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        activity.appUpdateHelper?.run {
            onCompleted = { activity.finish() }
            checkForUpdate(AppUpdateType.IMMEDIATE)
        }
    }
}

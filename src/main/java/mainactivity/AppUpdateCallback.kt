package mainactivity

import app.deleteaccount2.AppUpdateDialog
import com.allaro.education.ui.main_activity.MainActivity
import com.google.android.play.core.install.model.AppUpdateType

/** The custom update dialog's Update button: starts the flexible in-app update. */
class AppUpdateCallback(private val activity: MainActivity) : AppUpdateDialog.OnUpdateListener {
    override fun onUpdate() {
        activity.appUpdateChecker?.checkForUpdate(
            AppUpdateType.FLEXIBLE,
            onDownloaded = OnUpdateDownloadingAction(activity.viewModel)
        )
    }
}

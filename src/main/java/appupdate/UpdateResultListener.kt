/*
 * Resumes an update flow the app already started: when the info reports
 * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, it relaunches the flow through the checker's
 * updateLauncher with the stored options. Any other availability does nothing, and the flow's
 * result reaches the launcher's callback.
 */
package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

class UpdateResultListener(private val appUpdateChecker: AppUpdateChecker,
                           private val updateOptions: AppUpdateOptions): (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            appUpdateChecker.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                appUpdateChecker.updateLauncher,
                updateOptions
            )
        }
    }

}

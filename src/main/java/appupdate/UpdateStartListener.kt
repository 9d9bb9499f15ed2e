/*
 * Handles the update info fetched by checkForUpdate and picks one of three outcomes in order. An
 * already downloaded update runs onDownloaded. An available update whose type is allowed starts
 * the flow through the checker's updateLauncher. Anything else reports NotAvailable through
 * onResult.
 */
package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE

class UpdateStartListener(private val onDownloaded: () -> Unit,
                          private val appUpdateChecker: AppUpdateChecker,
                          private val updateType: Int,
                          private val onResult: (AppUpdateResult) -> Unit,
                          private val updateOptions: AppUpdateOptions): (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when {
            // Always check whether the requested app version is already downloaded
            appUpdateInfo.installStatus() == DOWNLOADED -> {
                // Checked before availability, so a downloaded update goes to onDownloaded instead
                // of starting a second flow.
                onDownloaded()
                appUpdateChecker.logMessage("Already downloaded file found, invoking onDownloaded()")
            }
            // Else follow the regular check for "Update availability"
            appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateOptions.newBuilder(updateType).build()
                    ) -> {
                appUpdateChecker.logMessage("Starting update flow --- Update type = $updateType")
                // The allowance check uses fresh options built from updateType, while the flow
                // itself runs with the options passed in from checkForUpdate.
                appUpdateChecker.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateChecker.updateLauncher,
                    updateOptions
                )
            }
            else -> {
                onResult(AppUpdateResult.NotAvailable)
                appUpdateChecker.logMessage("Failure: Update not available / not allowed for this UpdateType")
            }
        }
    }
}

/*
 * Translates Play Core install states into the caller's callbacks. Download progress becomes a
 * whole-number percentage, and a finished download, a cancel or a failure each run their own
 * callback. A failed immediate update also reports InstallFailed through onResult. Other statuses
 * run no callback, but every status is logged after the when.
 */
package appupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus.CANCELED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADING
import com.google.android.play.core.install.model.InstallStatus.FAILED
import kotlin.math.roundToInt

class InstallStateListener(private val onProgress: ((Float) -> Unit)?,
                           private val onDownloaded: () -> Unit,
                           private val onFailed: () -> Unit,
                           private val updateType: Int,
                           private val onResult: (AppUpdateResult) -> Unit,
                           private val onCancelled: () -> Unit,
                           private val appUpdateChecker: AppUpdateChecker): (InstallState) -> Unit {

    override fun invoke(installState: InstallState) {
        when (installState.installStatus()) {
            DOWNLOADING ->
                if (onProgress != null) {
                    // Download progress as a rounded percentage
                    val progress = if (installState.totalBytesToDownload() == 0L) {
                        // A zero total, as before the download size is known, gives 0 instead of
                        // dividing by zero.
                        0f
                    } else {
                        (installState.bytesDownloaded().toDouble() / installState.totalBytesToDownload() * 100)
                            .roundToInt().toFloat()
                    }
                    // For example 1 of 3 bytes gives 33.33, rounded to 33.0, and 2 of 3 gives
                    // 67.0.
                    onProgress(progress)
                }

            DOWNLOADED ->
                onDownloaded()

            CANCELED ->
                onCancelled()

            // A failure runs onFailed for every update type.
            FAILED -> {
                onFailed()
                // Only immediate updates report an install failure
                if (updateType == AppUpdateType.IMMEDIATE)
                    onResult(AppUpdateResult.InstallFailed)
            }
        }
        appUpdateChecker.logMessage("Install status: status = " + installState.installStatus())
    }

}

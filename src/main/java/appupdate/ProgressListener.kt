/*
 * Forwards each progress value, and runs onDownloaded only on a call that finds the checker's
 * shared inProgress flag false, setting it true first.
 */
package appupdate

class ProgressListener(private val onProgress: ((Float) -> Unit)?,
                       private val appUpdateChecker: AppUpdateChecker,
                       private val onDownloaded: () -> Unit): (Float) -> Unit {

    override fun invoke(progress: Float) {
        onProgress?.invoke(progress)
        if (!(appUpdateChecker.inProgress.value)) {
            appUpdateChecker.inProgress.value = true
            onDownloaded()
        }
    }

}

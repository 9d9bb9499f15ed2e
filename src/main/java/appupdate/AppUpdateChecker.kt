/*
 * Drives an in-app update through the Play Core AppUpdateManager for one activity. checkForUpdate
 * replaces the registered install-state listener with one built from the caller's callbacks, then
 * asks the manager for update info. On success an UpdateStartListener reports an already
 * downloaded update, starts the flow through updateLauncher, or reports NotAvailable; on failure
 * onResult gets OtherException. The registered listener is shared state: each call unregisters the
 * previous one, and the lifecycle observer drops it on ON_DESTROY. A flow result other than
 * RESULT_OK runs onCompleted.
 */
package appupdate

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions

//
//  In app update implementation for the Android Play core library
//
class AppUpdateChecker(
    activity: ComponentActivity,
    val appUpdateManager: AppUpdateManager
) {

    fun logMessage(message: String) {
        val logger = timber.log.Timber
        // Timber applies a tag set this way only to the next log call, so the tag has to be set
        // right before each message.
        logger.tag("AppUpdateV2")
        logger.d(message)
    }

    fun checkForUpdate(
        updateType: Int,
        onProgress: ((Float) -> Unit)? = null,
        onDownloaded: () -> Unit = NoOpCallback,
        onFailed: () -> Unit = NoOpListener,
        onResult: (AppUpdateResult) -> Unit = IgnoreResult,
        onCancelled: () -> Unit = NoOpCancel
    ) {

        logMessage("Checking update availability --- Update type = $updateType")

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        val options = AppUpdateOptions.newBuilder(updateType)
            .setAppUpdateType(updateType)
            .build()

        // Unregistering first keeps repeated calls from leaving older listeners attached, so
        // install events reach only the latest callbacks.
        installStateListener?.let(appUpdateManager::unregisterListener)
        installStateListener = InstallStateListener(
            onProgress,
            onDownloaded,
            onFailed,
            updateType,
            onResult,
            onCancelled,
            this
        )
            .let(::InstallStateForwarder)
            .also { forwarder -> appUpdateManager.registerListener(forwarder) }

        appUpdateInfoTask.addOnSuccessListener(
            options.let { o ->
                UpdateStartListener(onDownloaded, this, updateType, onResult, o)
            }).addOnFailureListener { exception -> onResult(AppUpdateResult.OtherException(exception)) }
    }

    /**
     * Registered when the checker is built, because AndroidX requires registerForActivityResult
     * before the activity is started. A result other than RESULT_OK (a cancel or a failure) runs onCompleted.
     */
    val updateLauncher =
        activity.registerForActivityResult(StartIntentSenderForResult()) {
            if (it.resultCode != android.app.Activity.RESULT_OK) { logMessage("Update flow failed! Result code: " + it.resultCode); onCompleted() }
        }

    var installStateListener: InstallStateForwarder? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Unregistering on destroy stops install events from reaching callbacks tied to
                // the finished activity, and nulling the field lets a later checkForUpdate skip
                // the unregister.
                installStateListener?.let(appUpdateManager::unregisterListener)
                installStateListener = null
            }
        })
    }

    // Set once the first progress update has been handled
    val inProgress = MutableStateFlow(false)
    var onCompleted: () -> Unit = {}

}

/*
 * Holds main screen state: it loads and stores profile data, turns network status into one-shot UI
 * events, and decides whether and how an app update is offered. Events go out through conflated
 * channels that keep only the newest unread value, so a slow UI sees the latest signal but can
 * miss repeats. The update check reads the shared UpdateStateHolder cache first and asks the
 * server only when it is empty. A successful server answer is written back to that cache. A
 * flexible update is then either signalled to a custom dialog or handed to the AppUpdateChecker
 * with callbacks from this package.
 */
package mainactivity

import network.unwrap as unwrapBody
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import app.context.ContextHolder
import app.network.NetworkState
import kotlinx.coroutines.flow.collectLatest as collectFlow
import coroutines.launch as launchCoroutine
import appupdate.AppUpdateChecker
import appupdate.ProgressListener
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.appupdate.AppUpdateRequest
import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.channels.Channel
import updatecheck.UpdateAvailability
import updatecheck.UpdateStateHolder

class MainActivityViewModel(
    override val dataManager: DataManager,
    val contextProvider: ContextHolder
) : BaseViewModel(dataManager) {
    /**
     * Mirrors the last connection status from the first collector in init and stays false until
     * the flow emits.
     */
    var networkConnected: Boolean = false

    val noNetworkEvents = Channel<Unit>(Channel.CONFLATED)
    val networkRestoredEvents = Channel<Unit>(Channel.CONFLATED)
    val customUiEvents = Channel<Unit>(Channel.CONFLATED)
    val updateInstalledEvents = Channel<Unit>(Channel.CONFLATED)
    val updateDownloadingEvents = Channel<Unit>(Channel.CONFLATED)
    /**
     * Receives every connection status as a Boolean, unlike the two Unit channels above, which
     * split it by value.
     */
    val networkAvailableEvents = Channel<Boolean>(Channel.CONFLATED)

    init {
        launchCoroutine {
            withLoadingDefault {
                dataManager.fetchProfileData()
                    .unwrapBody<ProfileData>()
                    .also { dataManager.saveProfileData(it) }
            }
        }

        launchCoroutine {
            // Stores the status before emitting, so a receiver reacting to an event reads a
            // matching networkConnected.
            NetworkState.connectionStatus.collectFlow() { isConnected ->
                networkConnected = isConnected
                if (isConnected) {
                    networkRestoredEvents.trySendCatching(Unit)
                } else {
                    noNetworkEvents.trySendCatching(Unit)
                }
            }
        }

        launchCoroutine {
            NetworkState.connectionStatus.collectFlow() { isConnected ->
                networkAvailableEvents.trySendCatching(isConnected)
            }
        }
    }

    suspend fun checkForFlexibleUpdate(appUpdateChecker: AppUpdateChecker) {
        // A cached result skips the network call; on an empty cache, checkAppVersionRemote both
        // fetches and fills it.
        val updateInfo = UpdateStateHolder.updateInfo.value ?: checkAppVersionRemote()

        if (!updateInfo.isUpdateAvailable) return

        val updateType = updateInfo.updateType
        if (updateType == UpdateAvailability.UpdateType.NONE) return

        // With the custom dialog only a flexible update is signalled to the UI
        if (updateInfo.updateDialogType == UpdateAvailability.UpdateDialogType.CUSTOM_UI) {
            if (updateType == UpdateAvailability.UpdateType.FLEXIBLE) {
                customUiEvents.trySendCatching(Unit)
            }
            return
        }

        // Only FLEXIBLE starts the checker; any other type ends here without effect.
        when (updateType) {
            UpdateAvailability.UpdateType.FLEXIBLE -> {
                appUpdateChecker.apply {
                    onCompleted = {}
                    // The onDownloaded callback is OnUpdateDownloadingAction, which posts to
                    // updateDownloadingEvents.
                    checkForUpdate(
                        updateType = 0,
                        onProgress = ProgressListener(
                            null,
                            appUpdateChecker = appUpdateChecker,
                            onDownloaded = {  }
                        ),
                        onDownloaded = OnUpdateDownloadingAction(this@MainActivityViewModel),
                        onResult = {}
                    )
                }

            }

            else -> {}
        }
    }

    /**
     * Repeats the profile fetch and save done in init.
     */
    override fun refresh() {
        launchCoroutine {
            launchCoroutine {
                withLoadingDefault {
                    dataManager.fetchProfileData()
                        .unwrapBody<ProfileData>()
                        .also { dataManager.saveProfileData(it) }
                }
            }
        }
    }

    suspend fun checkAppVersionRemote(): UpdateAvailability {
        val result = try {
            dataManager.checkForAppUpdate(
                AppUpdateRequest(
                    previousVersion = 23,
                    appPlatform = dataManager.getPlatform()
                )
            )
        } catch (exception: Exception) {
            // A failed request returns without touching the cache, so the next check asks the
            // server again.
            return UpdateAvailability()
        }

        return try {
            val response = result.unwrapBody<AppUpdateResponse>()
            // An unparsable version number counts as no update
            val isAvailable = response.versionNumber?.let {
                try {
                    // The same 23 is sent as previousVersion; for example, a version of 24 is
                    // available, and 23 is not.
                    it.toInt() > 23
                } catch (exception: Exception) {
                    false
                }
            } ?: false

            // Only an explicit true maps to CUSTOM_UI; false or a missing flag gives GOOGLE_PLAY.
            val dialogType = if (response.isDefaultAppUpdateDialog == true) {
                UpdateAvailability.UpdateDialogType.CUSTOM_UI
            } else {
                UpdateAvailability.UpdateDialogType.GOOGLE_PLAY
            }
            val updateType = UpdateStateHolder.parseUpdateType(response.updateState)

            UpdateAvailability(isAvailable, dialogType, updateType).also { update ->
                UpdateStateHolder.updateInfo.value = update
            }
        } catch (exception: Exception) {
            UpdateAvailability()
        }
    }
}

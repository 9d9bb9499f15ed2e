/*
 * Drives the splash screen: it works out whether an app update must be handled, then whether to
 * send the user to login or home, and signals each outcome to the UI over conflated channels.
 * checkAppUpdate fetches the server's version and update settings and caches them in
 * UpdateStateHolder. It then signals a custom update dialog, hands off to AppUpdateChecker, or
 * emits updateResultChannel so the app can continue. navigateToScreens reads the login and
 * purchase flags and may fetch and save profile data before signalling home. Connectivity changes
 * are forwarded to networkAvailableChannel from construction onward.
 */
package app.splash

import app.base2.BaseViewModel
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.context.ContextHolder
import app.network.NetworkState
import network.unwrap as unwrapResponse
import coroutines.launch
import appupdate.AppUpdateChecker
import appupdate.AppUpdateResult
import androidx.lifecycle.viewModelScope
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.appupdate.AppUpdateRequest
import com.allaro.education.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import updatecheck.UpdateAvailability
import updatecheck.UpdateStateHolder

class SplashViewModel(
    override val dataManager: DataManager,
    private val contextHolder: ContextHolder
) : BaseViewModel(dataManager) {

    /**
     * Conflated channels hold only the newest undelivered value, so a signal sent before the UI
     * collects is kept rather than lost, and repeated sends collapse into one.
     */
    val loginNavigationChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val homeNavigationChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val updateResultChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val dismissChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val customUiUpdateChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val networkAvailableChannel: Channel<Boolean> = Channel(Channel.CONFLATED)

    val mutableNetworkState = MutableStateFlow(false)
    val networkState: StateFlow<Boolean> = mutableNetworkState


    init {
        launch {
            // collectLatest forwards every connectivity value, and the conflated channel means a
            // slow collector sees only the latest state.
            NetworkState.connectionStatus.collectLatest { isNetworkAvailable ->
                networkAvailableChannel.trySendCatching(isNetworkAvailable)
            }
        }
    }

    fun checkAppUpdate(appUpdateRequest: AppUpdateChecker) {
        viewModelScope.launch {
            checkVersionAndNavigateToScreen(appUpdateRequest)
        }
    }

    private suspend fun checkVersionAndNavigateToScreen(updateRequest: AppUpdateChecker) {
        val updateAvailability = checkAppVersionRemote()

        // An update that is available but typed NONE still counts as no update, and the normal
        // flow continues.
        if (!updateAvailability.isUpdateAvailable) {
            updateResultChannel.trySendCatching(Unit)
            return
        }

        if (updateAvailability.updateType == UpdateAvailability.UpdateType.NONE) {
            updateResultChannel.trySendCatching(Unit)
            return
        }

        // The custom dialog is only shown for immediate updates
        if (updateAvailability.updateDialogType == UpdateAvailability.UpdateDialogType.CUSTOM_UI) {
            // With the custom dialog, only an immediate update blocks the flow; a flexible one
            // continues straight away.
            if (updateAvailability.updateType == UpdateAvailability.UpdateType.IMMEDIATE) {
                customUiUpdateChannel.trySendCatching(Unit)
            } else {
                updateResultChannel.trySendCatching(Unit)
            }
            return
        }

        when(updateAvailability.updateType) {
            UpdateAvailability.UpdateType.IMMEDIATE -> {
                // The completion callback is assigned before checkForUpdate runs, so it is in
                // place before the check starts.
                updateRequest.onCompleted = {
                    dismissChannel.trySendCatching(Unit)
                }

                // Cancelled and NotAvailable results stay silent, while every other result shows
                // the unable_to_update toast. In all cases the flow then continues through
                // updateResultChannel.
                updateRequest.checkForUpdate(1, onResult = { updateResult ->
                    when(updateResult) {
                        is AppUpdateResult.Cancelled,
                        is AppUpdateResult.NotAvailable -> {
                            // Do nothing
                        }
                        else -> {
                            val errorMessage = contextHolder.context.getString(R.string.unable_to_update)
                            showToastMessage(errorMessage)
                        }
                    }
                    updateResultChannel.trySendCatching(Unit)
                })
            }

            UpdateAvailability.UpdateType.FLEXIBLE -> {
                // continue app flow normally
                updateResultChannel.trySendCatching(Unit)
            }

            else -> { }
        }
    }

    private suspend fun checkAppVersionRemote(): UpdateAvailability {
        return try {
            // For example, a server versionNumber of "24" parses to 24, which is greater than 23,
            // so an update is available. A value of "abc" parses to null, so no update is
            // available.
            val currentVersion = 23
            val request = AppUpdateRequest(currentVersion, dataManager.getPlatform())
            val response = dataManager.checkForAppUpdate(request).unwrapResponse()

            val serverVersion = response.versionNumber?.toIntOrNull()
            val isUpdateAvailable = serverVersion != null && serverVersion > currentVersion

            // A true isDefaultAppUpdateDialog selects CUSTOM_UI, while false or null selects
            // GOOGLE_PLAY.
            val dialogType = if (response.isDefaultAppUpdateDialog == true) {
                UpdateAvailability.UpdateDialogType.CUSTOM_UI
            } else {
                UpdateAvailability.UpdateDialogType.GOOGLE_PLAY
            }

            val updateType = UpdateStateHolder.parseUpdateType(response.updateState)
            UpdateAvailability(isUpdateAvailable, dialogType, updateType).also {
                // The result is cached only on success; a failed request leaves updateInfo
                // unchanged.
                UpdateStateHolder.updateInfo.value = it
            }
        } catch (e: Exception) {
            // Any failure yields a default-constructed UpdateAvailability, so errors never escape
            // the splash flow, and its defaults decide the branch taken above.
            UpdateAvailability()
        }
    }

    fun navigateToScreens() {
        viewModelScope.launch {
            val isLoggedIn = dataManager.isLoggedInFlow().first()
            if (!isLoggedIn) {
                loginNavigationChannel.trySendCatching(Unit)
                return@launch
            }

            // A logged-in user who has purchased exams goes home directly; any other logged-in
            // user first has profile data fetched.
            if (dataManager.isLoggedInFlow().first() && isExamsPurchased()) {
                homeNavigationChannel.trySendCatching(Unit)
                return@launch
            }

            getProfileData()
        }
    }

    private suspend fun isExamsPurchased(): Boolean {
        return dataManager.isExamsPurchasedFlow().first()
    }

    /**
     * Retries only the profile fetch, which signals home once it succeeds.
     */
    override fun refresh() {
        launch {
            getProfileData()
        }
    }

    private suspend fun getProfileData() {
        withLoadingDefault {
            // If unwrapping throws, the save and the home signal are both skipped.
            val isProfileDataAvailable = dataManager.fetchProfileData().unwrapResponse()
            dataManager.saveProfileData(isProfileDataAvailable)
            homeNavigationChannel.trySendCatching(Unit)
        }
    }

    fun onNetworkDialogRetryClick() {
        viewModelScope.launch {
            // The retry waits 200 ms, then sends its result on the same channel as live
            // connectivity updates, so the UI handles both alike.
            delay(200)
            networkAvailableChannel.trySendCatching(checkInternetConnection(false))
        }
    }

}

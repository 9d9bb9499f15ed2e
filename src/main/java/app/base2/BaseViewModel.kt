package app.base2

import analytics2.EventAttribute
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.base.utils.ToastType
import app.base.utils.showError
import app.base.utils.showToast
import app.network.NetworkState
import com.allaro.education.R
import androidx.work.WorkManager
import coroutines.CoroutineLauncher
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logout.AppDependencies
import logout.LogoutController.LogoutSource
import utils.Logger

abstract class BaseViewModel(dataManager: AppDependencies) : ViewModel() {

    /**
     * Open so a view model can narrow it (override val dataManager: DataManager); the initializers
     * below read the constructor parameter, since an override is not yet set while they run.
     */
    open val dataManager: AppDependencies = dataManager

    val isTablet: Boolean =
        dataManager.applicationContext.resources.getBoolean(R.bool.isTablet)
    val isLandscape = dataManager.applicationContext.resources.getBoolean(R.bool.isLandscape)
    val logoutType = MutableStateFlow(LogoutSource.NONE)
    val logoutUserFlow = dataManager.logoutUserChannel
    private val mLoadingFlow = MutableStateFlow(false)
    /**
     * This exposes the same mutable flow, so callers outside can also set it.
     */
    val loadingFlow = mLoadingFlow

    /**
     * The same flow as [loadingFlow], under the name the loading helpers use.
     */
    val loadingState = mLoadingFlow

    /**
     * One extra buffer slot lets tryEmit hand over a click while a collector is busy. With no
     * collector, clicks are dropped because there is no replay.
     */
    val clickEvents = MutableSharedFlow<MutableMap<EventAttribute, String?>>(extraBufferCapacity = 1)
    /**
     * Only the latest unread message is kept, and sending never suspends.
     */
    private val mChannel: Channel<String> = Channel(Channel.CONFLATED)
    val eventChannelReceive = mChannel

    val appThemeFlow = dataManager.appThemeFlow

    init {
        val tabletMinWidth = dataManager.applicationContext.resources.getInteger(
            R.integer.tablet_size
        )
        val tabletHeight =
            dataManager.applicationContext.resources.getInteger(R.integer.tablet_size)

        MutableStateFlow(true)
        MutableStateFlow(isTablet)


    }

    companion object {
        fun showToastRes(viewModel: BaseViewModel, @StringRes res: Int?) {
            // A null resource id shows nothing.
            res?.let {
                viewModel.showToast(viewModel.dataManager.applicationContext.getString(it), ToastType.NONE)
            }
        }

        fun showToastMessage(viewModel: BaseViewModel, message: String?) {
            viewModel.showToast(message, ToastType.NONE)
        }

    }

    private val disposables = CompositeDisposable()

    /**
     * Disposes the held subscriptions when this [ViewModel] is cleared.
     */
    override fun onCleared() {
        try {
            // Exceptions from dispose are swallowed so clearing the view model never throws.
            disposables.dispose()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Hides loading spinner
     */
    fun hideLoading() {
        mLoadingFlow.value = false
    }

    /**
     *
     * @param showError boolean indicating whether to show a toast to the user or not
     * @return A boolean value indicating whether or not the device has a valid
     * internet connection or not. If there is no valid internet connection and
     * [showError] is set, the user will be notified of this within a Toast object.
     */
    fun checkInternetConnection(showError: Boolean): Boolean {
        // When connected, this returns before any toast is considered.
        if (NetworkState.connectionStatus.value) {
            return true
        }
        if (showError) {
            // The toast appears only when there is no connection and showError is true.
            showToastRes(this, R.string.no_internet)
        }
        return false
    }

    /**
     * Prints the throwable and passes it on to [showError].
     */
    fun handleError(throwable: Throwable, showToast: Boolean) {
        throwable.printStackTrace()
        dataManager.applicationContext.showError(throwable, showToast)

    }

    fun showToastRes(@StringRes res: Int?) = showToastRes(this, res)

    fun showToastMessage(message: String?) = showToastMessage(this, message)

    fun showToast(message: String?, toastType: ToastType) {
        dataManager.applicationContext.showToast(message, toastType)
    }

    fun logout(logoutType: LogoutSource) {

        CoroutineLauncher.launch(this) {
            ClearDataAndMoveToLoginScreen(logoutType, this@BaseViewModel)()
        }

    }

    class ClearDataAndMoveToLoginScreen(
        private val logoutType: LogoutSource,
        private val viewModel: BaseViewModel
    ) {
        suspend operator fun invoke() {
            // NONE, which is also logoutType's initial value, means no logout, so nothing runs.
            if (logoutType == LogoutSource.NONE) return

            Logger.debug("clearDataAndMoveToLoginScreen", "aslkdfjaskldjf")

            // Only user-initiated sources clear login state. Every other source stops after the
            // log call.
            when (logoutType) {
                LogoutSource.FROM_USER, LogoutSource.FROM_USER_CLICK -> {


                    viewModel.dataManager.apply {
                        // The logged-in flag is cleared before the task is queued.
                        setIsLoggedIn(false)
                    }

                    // Cancels all of the app's queued and running work
                    WorkManager.getInstance(viewModel.dataManager.applicationContext).cancelAllWork()



                }

                else -> {}
            }

        }
    }

    abstract fun refresh()


}

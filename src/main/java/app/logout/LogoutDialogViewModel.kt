package app.logout

import app.base2.BaseViewModel
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import coroutines.launch
import app.notifications.NotificationsManager
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

class LogoutDialogViewModel(
  override val dataManager: DataManager,
  val logoutRepository: NotificationsManager,
) : BaseViewModel(dataManager) {
  /**
   * Conflated, so send never suspends and several sends before a receive collapse into one.
   */
  val logoutEvents: Channel<Unit> = Channel(Channel.CONFLATED)
  // The dialog's No button: the dialog closes.
  val cancelEvent: Channel<Unit> = Channel(Channel.CONFLATED)

  override fun refresh() {}

  /** The dialog's logout button: logs the user out with the loading dialog, then closes the dialog. */
  fun callLogOutApiCall() {
    launch {
      withLoadingDefault { LogoutApiCallCoroutine(this@LogoutDialogViewModel).run() }
      logoutEvents.trySendCatching(Unit)
    }
  }
}

package app.logout

import app.base2.BaseViewModel
import app.notifications.NotificationsManager
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

class LogoutDialogViewModel(
  val dataManager: DataManager,
  val logoutRepository: NotificationsManager,
) : BaseViewModel(dataManager) {
  /**
   * Conflated, so send never suspends and several sends before a receive collapse into one.
   */
  val logoutEvents: Channel<Unit> = Channel(Channel.CONFLATED)

  override fun refresh() {}
}

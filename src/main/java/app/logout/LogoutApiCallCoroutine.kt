/*
 * Runs the logout steps in a fixed order: marks the push token as unsent, unregisters it, logs
 * out, clears notifications, then reports a user-initiated logout.
 */
package app.logout

/** Logout steps run by LogoutDialogViewModel.callLogOutApiCall(). */
class LogoutApiCallCoroutine(
  private val viewModel: LogoutDialogViewModel,
) {
  suspend fun run() {
    viewModel.dataManager.setIsFCMTokenSentToServer(false)
    viewModel.logoutRepository.unregisterToken()
    viewModel.dataManager.logoutUser()
    viewModel.logoutRepository.clearNotifications()
    viewModel.dataManager.logoutCallFromUserClick()
  }
}

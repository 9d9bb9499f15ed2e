package app.deleteaccount2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Logs the user out after account deletion; started by DeleteAccountCongratsDialog.logoutUser(). */
class DeleteAccountLogoutCoroutine(
  private val dialog: DeleteAccountCongratsDialog,
) {
  fun run(scope: CoroutineScope) {
    // Returns at once; preferences are cleared before the logout call, and cancelling the scope
    // stops both.
    scope.launch {
      dialog.dataManager.clearSharedPreference()
      dialog.dataManager.logoutCallFromUserClick()
    }
  }
}

package app.logout

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.logout.LogoutDialogFragment

/** Waits for a logout event, then navigates up. */
class LogoutDialogObserverCoroutine(
  private val fragment: LogoutDialogFragment,
) {
  /**
   * Suspends until one logout event arrives, then navigates up once.
   */
  suspend fun run() {
    (fragment.viewModel as LogoutDialogViewModel).logoutEvents.receive()
    fragment.findNavController().navigateUp()
  }
}

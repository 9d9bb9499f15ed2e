/*
 * Callback that signals the view model's updateDownloadingEvents channel when the update checker
 * invokes it.
 */
package mainactivity

import app.base.utils.trySendCatching

class OnUpdateDownloadingAction(
    private val viewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateDownloadingEvents.trySendCatching(Unit)
    }
}

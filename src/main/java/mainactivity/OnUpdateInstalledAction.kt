/*
 * Completion callback that first shows a localized success toast, then posts to
 * updateInstalledEvents for UI listeners.
 */
package mainactivity

import app.base.utils.trySendCatching
import com.allaro.education.R

class OnUpdateInstalledAction(
    private val viewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showToastMessage(
            viewModel.contextProvider.context
                .getString(R.string.update_successfully_installed)
        )
        viewModel.updateInstalledEvents.trySendCatching(Unit)
    }
}

/*
 * Failure callback that shows a localized unable-to-install toast through the view model; the
 * exception passed in is ignored.
 */
package mainactivity

import appupdate.AppUpdateResult
import com.allaro.education.R

class OnUpdateFailedAction(
    private val viewModel: MainActivityViewModel,
) : (AppUpdateResult.OtherException) -> Unit {
    override fun invoke(it: AppUpdateResult.OtherException) {
        viewModel.showToastMessage(
            viewModel.contextProvider.context
                .getString(R.string.unable_to_install_update)
        )
    }
}

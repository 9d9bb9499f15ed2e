/*
 * Starts a coroutine on the view model that runs its flexible update check with the given checker.
 */
package mainactivity

import coroutines.launch as launchCoroutine
import appupdate.AppUpdateChecker

class CheckFlexibleUpdateJob(
    private val viewModel: MainActivityViewModel,
    private val updateInfo: AppUpdateChecker,
) {

    fun start() {
        viewModel.launchCoroutine {
            viewModel.checkForFlexibleUpdate(updateInfo)
        }
    }
}

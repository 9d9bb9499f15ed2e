/*
 * Reacts to each error event from the fragment's view model by taking the paper downloading dialog
 * out of its loading state, leaving the dialog open.
 */
package app.testengine.observers

import util.Logger
import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.viewmodel.TestEngineFragmentViewModel

class DownloadFailObserver(private val fragment: TestEngineFragment) {

    suspend fun run() {
        try {
            val viewModel = fragment.viewModel as TestEngineFragmentViewModel

            for (message in viewModel.errorEvent) {
                // The message is unused, and a null or unattached dialog means the event is
                // ignored.
                if (fragment.paperDownloadingDialog?.isAdded == true) {
                    Logger.debug("showDownloadFailDialog", fragment.screenName)
                    fragment.paperDownloadingDialog!!.setLoadingState(false)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Closes the paper downloading dialog on each paper-loaded event and clears the fragment's
 * reference, so a later error event in DownloadFailObserver finds no dialog to update.
 */
package app.testengine.observers

import bh.f_2
import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.viewmodel.TestEngineFragmentViewModel

class PaperDownloadObserver(private val fragment: TestEngineFragment) {

    suspend fun run() {
        try {

            val viewModel = fragment.viewModel as TestEngineFragmentViewModel

            for (event in viewModel.paperLoadedEvent) {
                f_2.k("paperDownloadingDialog dismiss", fragment.screenName)
                fragment.paperDownloadingDialog?.dismiss()
                // Clearing the field also makes a repeated event a no-op.
                fragment.paperDownloadingDialog = null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Shows the paper downloading dialog once for each start-download event that the fragment's view
 * model emits, and prints then rethrows any failure.
 */
package app.testengine.observers

import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.viewmodel.TestEngineFragmentViewModel

class AutoSubmitObserver(private val fragment: TestEngineFragment) {

    suspend fun run() {
        try {
            val viewModel = fragment.viewModel as TestEngineFragmentViewModel

            for (event in viewModel.startDownloadEvent) {
                fragment.showPaperDownloadingDialog()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing keeps the failure visible to whoever runs this observer.
            throw e
        }
    }
}

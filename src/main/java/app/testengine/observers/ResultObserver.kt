/*
 * Passes each refresh event's navigation options from the fragment's view model to
 * navigateToOverview, and prints then rethrows a wrong view model type or any other failure.
 */
package app.testengine.observers

import com.solralor.testengine.ui.testengine.TestEngineFragment
import testengine.viewmodel.TestEngineFragmentViewModel

class ResultObserver(private val fragment: TestEngineFragment) {

    suspend fun run() {
        try {

            val viewModel = fragment.viewModel as TestEngineFragmentViewModel

            for (navigationOptions in viewModel.refreshEvent) {
                fragment.navigateToOverview(navigationOptions)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

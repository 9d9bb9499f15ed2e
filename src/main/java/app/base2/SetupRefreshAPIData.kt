/*
 * Calls the view model's refresh each time the data manager's refresh flow emits true, ignoring
 * false; invoke stays suspended for as long as that collection runs.
 */
package app.base2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class SetupRefreshAPIData(private val fragment: BaseFragment<*, *>) {

    suspend operator fun invoke() {
        fragment.viewModel.dataManager.refreshAPIDataFlow.collectLatest { RefreshAPIDataCollector(fragment).emit(it) }
    }

    class RefreshAPIDataCollector(private val fragment: BaseFragment<*, *>) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value)
                fragment.viewModel.refresh()
        }
    }

}

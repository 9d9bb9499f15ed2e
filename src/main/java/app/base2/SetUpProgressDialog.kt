/*
 * Mirrors the view model's loading state onto the activity's progress dialog, showing it on true
 * and dismissing it on false; nothing happens while baseActivity is null.
 */
package app.base2

import kotlinx.coroutines.flow.FlowCollector

class SetUpProgressDialog(private val fragment: BaseFragment<*, *>) {

    suspend operator fun invoke() {
        fragment.viewModel.loadingFlow.collect(ProgressDialogCollector(fragment))
    }

    class ProgressDialogCollector(private val fragment: BaseFragment<*, *>) :
        FlowCollector<Boolean> {

        override suspend fun emit(show: Boolean) {
            if (show)
                fragment.baseActivity?.showProgressDialog()
            else
                fragment.baseActivity?.dismissProgressDialog()
        }
    }
}

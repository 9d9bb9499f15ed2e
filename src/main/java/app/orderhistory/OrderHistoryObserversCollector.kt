/*
 * Suspends collecting the view model's orders flow and hands each emitted list to the fragment's
 * adapter, replacing the rows it shows.
 */
package app.orderhistory

import app.orderhistory2.OrderHistoryViewModel
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment

class OrderHistoryObserversCollector(private val fragment: OrderHistoryFragment) {
    suspend fun collect() {
        (fragment.viewModel as OrderHistoryViewModel).orders.collect {
            fragment.orderHistoryAdapter.submitList(it)
        }
    }
}

package app.orderhistory

import app.orderhistory2.OrderHistoryViewModel
import c2.d_2
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment

class DownloadItemCollector(private val hostFragment: OrderHistoryFragment) {

    suspend fun collect() {
        val channel = (hostFragment.viewModel as OrderHistoryViewModel).receiptChannel
        try {
            // Each receipt is a triple in constructor order: page count, file, title.
            for (receipt in channel) {
                d_2.o(hostFragment).n(
                    NavigateToPdfViewerScreen(
                        receipt.first,
                        receipt.second,
                        receipt.third
                    )
                )
            }
        } catch (e: Exception) {
            // Rethrown after logging, so cancellation and other failures still end the collecting
            // coroutine.
            e.printStackTrace()
            throw e
        }
    }
}

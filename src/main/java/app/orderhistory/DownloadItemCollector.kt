/*
 * Waits on the view model's receipt channel and, for each receipt, navigates the host fragment to
 * the PDF viewer with the receipt's parts. Iteration suspends between receipts.
 */
package app.orderhistory

import app.exams.observers.NavigateToPdfViewerScreen
import app.orderhistory2.OrderHistoryViewModel
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment

class DownloadItemCollector(private val hostFragment: OrderHistoryFragment) {

    suspend fun collect() {
        val channel = (hostFragment.viewModel as OrderHistoryViewModel).receiptChannel
        try {
            // Each receipt is a triple: page count, file, title.
            for (receipt in channel) {
                hostFragment.findNavController().navigate(
                    NavigateToPdfViewerScreen(
                        receipt.third,
                        receipt.first,
                        receipt.second,
                        true
                    )
                )
            }
        } catch (e: Exception) {
            // The stack trace is printed, then the exception is rethrown so the calling coroutine
            // still fails or cancels.
            e.printStackTrace()
            throw e
        }
    }
}

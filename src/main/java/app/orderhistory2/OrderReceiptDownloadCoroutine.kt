/*
 * Downloads an order's receipt pdf under the loading wrapper and counts its pages on the IO
 * dispatcher. It then sends the count, the file and a fixed title to receiptChannel.
 */
package app.orderhistory2

import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import com.allaro.datamanager.model.profile.OrderData
import coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun OrderHistoryViewModel.downloadReceipt(orderdata: OrderData) {
    launch {
        withLoadingDefault {
            // If downloadPdfFile throws, the send below never runs.
            downloadPdfFile(orderdata.receiptUrl).let { file ->
                receiptChannel.trySendCatching(
                    Triple(
                        withContext(Dispatchers.IO) { file.getPdfPageCount() },
                        file,
                        "Order Receipt"
                    )
                )
            }
        }
    }
}

/*
 * A function object that takes an OrderData and hands it to the view model's downloadReceipt
 * extension.
 */
package receipts

import app.orderhistory2.OrderHistoryViewModel
import app.orderhistory2.downloadReceipt
import com.allaro.datamanager.model.profile.OrderData

class ReceiptDownloadReference(val viewModel: OrderHistoryViewModel) : (OrderData) -> Unit {
    override fun invoke(it: OrderData) {
        viewModel.downloadReceipt(it)
    }
}

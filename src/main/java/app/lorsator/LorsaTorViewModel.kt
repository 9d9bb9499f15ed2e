/*
 * Runs the order-completion step for a screen by calling the shared view model's processOrder
 * inside the loading wrapper. It turns the outcome into exactly one of two conflated events: a
 * receipt when one was asked for and returned, or an order-done signal otherwise.
 */
package app.lorsator

import androidx.lifecycle.viewModelScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.allaro.datamanager.model.payment.ProcessOrderPayment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LorsaTorViewModel(
    dataManager: DataManager,
    private val sharedViewModel: LorsaTorSharedViewModel
) : BaseViewModel(dataManager) {
    @JvmField val resultChannel = Channel<Unit>(Channel.CONFLATED)
    val receiptChannel = Channel<PaymentReceipt>(Channel.CONFLATED)
    val orderDoneChannel = Channel<Unit>(Channel.CONFLATED)
    override fun refresh() {

    }
    fun processOrder(isReceiptRequested: Boolean,processOrderPayment: ProcessOrderPayment) {
        viewModelScope.launch {
            withLoadingDefault {
                // A failed payment, or an order the server refuses, ends as a failure signal.
                val paymentReceipt = try {
                    sharedViewModel.processOrder(isReceiptRequested,processOrderPayment)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A successful order that asked for no receipt also ends on orderDoneChannel,
                // exactly as a failure does, so that signal alone does not show whether the order
                // went through.
                if (paymentReceipt != null && isReceiptRequested) {
                    receiptChannel.trySendCatching(paymentReceipt)
                } else {
                    orderDoneChannel.trySendCatching(Unit)
                }
            }
        }
    }
}

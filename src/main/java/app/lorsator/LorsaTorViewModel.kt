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

/**
 * Order processing goes through the shared model, which owns the selection.
 */
class LorsaTorViewModel(
    private var dataManager: DataManager,
    private val sharedViewModel: LorsaTorSharedViewModel
) : BaseViewModel(dataManager) {
    val resultChannel = Channel<Unit>(Channel.CONFLATED)
    val receiptChannel = Channel<PaymentReceipt>(Channel.CONFLATED)
    val orderDoneChannel = Channel<Unit>(Channel.CONFLATED)
    override fun refresh() {

    }
    fun processOrder(isReceiptRequested: Boolean,processOrderPayment: ProcessOrderPayment) {
        viewModelScope.launch {
            // Loading stays on for the whole order call.
            withLoadingDefault {
                val paymentReceipt = sharedViewModel.processOrder(isReceiptRequested,processOrderPayment)
                // Nothing is emitted when no receipt comes back.
                paymentReceipt?.let {
                    if (isReceiptRequested) {
                        receiptChannel.trySendCatching(it)
                    }else {
                        orderDoneChannel.trySendCatching(Unit)
                    }

                }
            }
        }
    }
}

package app.exams.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import com.allaro.datamanager.model.payment.ProcessOrderPayment
import kotlinx.coroutines.launch

fun ExamsViewModel.processOrder(
    isPaymentSucceeded: Boolean,
    orderData: ProcessOrderPayment
) = viewModelScope.launch {
    withLoadingDefault {
        val receipt = examState.processOrder(isPaymentSucceeded, orderData)
        // A null receipt sends on neither channel, so no success or failure signal reaches
        // observers.
        if (receipt != null) {
            if (isPaymentSucceeded) {
                trySendCatching(
                    channel = paymentReceiptChannel,
                    element = receipt
                )
            } else {
                // Only Unit is sent; the receipt is needed here just to gate this signal.
                trySendCatching(
                    channel = paymentFailedChannel,
                    element = Unit
                )
            }
        }
    }
}

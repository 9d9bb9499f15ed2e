/*
 * Launches a coroutine under withLoadingDefault that processes an order through examState. It then
 * signals either paymentReceiptChannel with the receipt or paymentFailedChannel.
 */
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
        // A failed payment, or an order the server refuses, ends as a failure signal.
        val receipt = try {
            examState.processOrder(isPaymentSucceeded, orderData)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A receipt returned when isPaymentSucceeded is false still counts as a failure.
        if (receipt != null && isPaymentSucceeded) {
            paymentReceiptChannel.trySendCatching(receipt)
        } else {
            paymentFailedChannel.trySendCatching(Unit)
        }
    }
}

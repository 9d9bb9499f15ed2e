/*
 * Drains the shared view model's paymentSuccessFlow channel and hands each payment to the fragment
 * view model's processOrder with the flag true. Payments are handled one at a time in arrival
 * order. The loop ends when the channel closes, and exceptions, cancellation included, are printed
 * then rethrown to the launching scope.
 */
package app.exams

import com.allaro.datamanager.model.payment.ProcessOrderPayment
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator

// Processes each payment reported through the shared view model's success channel.
class ProcessOrderPaymentCoroutine(
    private val fragment: LorsaTorFragment
) : suspend (CoroutineScope) -> Unit {

    private lateinit var currentFragment: LorsaTorFragment
    private lateinit var iterator: ChannelIterator<ProcessOrderPayment>

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = fragment.paymentGateWaySharedViewModel.paymentSuccessFlow
        currentFragment = fragment
        try {
            iterator = channel.iterator()

            while (iterator.hasNext()) {
                val processOrderPayment = iterator.next()
                val viewModel = currentFragment.viewModel
                viewModel.processOrder(true, processOrderPayment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * Same loop as the success-side coroutine but fed by paymentFailureFlow. Each payment goes to the
 * fragment view model's processOrder with the flag false, so success and failure meet in one
 * method told apart only by that flag. Payments are handled one at a time as they arrive, the loop
 * stops when the channel closes, and exceptions are printed and rethrown.
 */
package app.exams

import com.allaro.datamanager.model.payment.ProcessOrderPayment
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator

// Processes each payment reported through the shared view model's failure channel.
class ProcessOrderPaymentUnflaggedCoroutine(
    private val fragment: LorsaTorFragment
) : suspend (CoroutineScope) -> Unit {

    private lateinit var currentFragment: LorsaTorFragment
    private lateinit var iterator: ChannelIterator<ProcessOrderPayment>

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = fragment.paymentGateWaySharedViewModel.paymentFailureFlow
        currentFragment = fragment
        try {
            iterator = channel.iterator()

            while (iterator.hasNext()) {
                val processOrderPayment = iterator.next()
                val viewModel = currentFragment.viewModel
                viewModel.processOrder(false, processOrderPayment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

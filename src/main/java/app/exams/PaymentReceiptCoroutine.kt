/*
 * Drains the fragment view model's receipt channel. For each receipt it builds a
 * NavigateToPaymentSuccessfulAction and navigates with the fragment's NavController, in arrival
 * order. The loop suspends between receipts and stops when the channel closes. Exceptions,
 * cancellation included, are printed and rethrown.
 */
package app.exams

import androidx.navigation.fragment.findNavController
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator

// Navigates to the payment successful screen for each receipt the view model emits.
class PaymentReceiptCoroutine(
    private val fragment: LorsaTorFragment
) : suspend (CoroutineScope) -> Unit {

    private lateinit var currentFragment: LorsaTorFragment
    private lateinit var iterator: ChannelIterator<PaymentReceipt>

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = fragment.viewModel.receiptChannel
        currentFragment = fragment
        try {
            iterator = channel.iterator()

            while (iterator.hasNext()) {
                val paymentReceipt = iterator.next()
                // Looked up for each receipt rather than once before the loop, so every navigation
                // uses the controller the fragment has at that moment.
                val navController = currentFragment.findNavController()
                val action = NavigateToPaymentSuccessfulAction(paymentReceipt)
                navController.navigate(action)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

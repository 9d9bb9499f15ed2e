/*
 * Takes orders one by one from the channel behind the shared payment view model's createOrderFlow
 * and opens checkout on the fragment for each, in the order they arrive. hasNext suspends until an
 * order comes and returns false once the channel closes, which ends the loop.
 */
package app.exams

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator
import org.json.JSONObject

// Hands every order received from the shared payment view model to the fragment.
class LorsaTorJsonObserverCoroutine(
    private val fragment: LorsaTorFragment
) : suspend (CoroutineScope) -> Unit {

    private lateinit var currentFragment: LorsaTorFragment
    private lateinit var iterator: ChannelIterator<JSONObject>

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = fragment.paymentGateWaySharedViewModel.createOrderFlow
        currentFragment = fragment
        try {
            iterator = channel.iterator()

            while (iterator.hasNext()) {
                val paymentOrder = iterator.next()
                LorsaTorFragment.openPaymentCheckout(currentFragment, paymentOrder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after printing lets cancellation and errors still reach the launching
            // scope instead of being swallowed here.
            throw e
        }
    }
}

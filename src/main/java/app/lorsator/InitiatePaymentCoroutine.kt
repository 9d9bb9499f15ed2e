package app.lorsator

import kotlinx.coroutines.CoroutineScope

/**
 * Pay Now: starts the payment of the selected exams.
 */
class InitiatePaymentCoroutine(
    private val viewModel: LorsaTorSharedViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initiatePayment()
    }
}

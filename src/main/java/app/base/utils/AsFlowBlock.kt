/*
 * Feeds an RxJava Observable into a coroutine producer scope, so its items arrive through the
 * scope's channel and the subscription lasts as long as the scope.
 */
package app.base.utils

import io.reactivex.Observable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal suspend fun <T> ProducerScope<T & Any>.asFlowBlock(
    observable: Observable<T & Any>
) {
    val disposable = observable.subscribe(
        {
            try {
                // Blocks the Rx emitting thread while the channel is full rather than dropping the
                // item.
                trySendBlocking(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
        { error ->
            val cause = CancellationException(error.localizedMessage).apply { initCause(error) }
            // An Rx error cancels the producer's job, with the original error kept as the cause.
            this.coroutineContext[Job]?.cancel(cause) ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $this")
        }
    )
    // Suspends until the channel is closed or the scope is cancelled, then ends the Rx
    // subscription.
    awaitClose { disposable.dispose() }
}

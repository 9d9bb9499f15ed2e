/*
 * Completion handler that copies a job's outcome into its CoroutineFuture: cancellation cancels
 * the future, and other failures set the cause, or the throwable itself, as its exception.
 */
package app.work.bridge

import java.util.concurrent.CancellationException

internal class FutureCompleter(
    private val future: CoroutineFuture<Any?>
): Function1<Throwable?, Unit> {
    override fun invoke(thrown: Throwable?) {
        if (thrown == null) {
            require(future.completer.isDone)
        } else if (thrown is CancellationException) {
            future.completer.cancel(true)
        } else {
            future.completer.setException(thrown.cause ?: thrown)
        }
    }
}

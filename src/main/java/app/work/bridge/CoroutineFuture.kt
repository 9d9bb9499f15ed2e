/*
 * Exposes a coroutine Job as a ListenableFuture by forwarding each future method to a
 * SettableFuture that a completion handler on the job fills in.
 */
package app.work.bridge

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CoroutineFuture<R>(job: Job): ListenableFuture<R> {
    val completer: SettableFuture<R> = SettableFuture.create()
    val job: Job

    init {
        this.job = job
        // On normal completion the handler only checks that the completer is already done, so the
        // value must be set on it before the job ends.
        job.invokeOnCompletion(FutureCompleter(this as CoroutineFuture<Any?>))
    }

    override fun isCancelled(): Boolean = this.completer.isCancelled
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = this.completer.cancel(mayInterruptIfRunning)
    override fun addListener(runnable: Runnable, executor: Executor) = this.completer.addListener(runnable, executor)
    override fun get(): R = this.completer.get()
    override fun get(timeout: Long, unit: TimeUnit): R = this.completer.get(timeout, unit)
    override fun isDone(): Boolean = this.completer.isDone

}

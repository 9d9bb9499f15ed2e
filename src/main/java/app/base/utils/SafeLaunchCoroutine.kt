/*
 * Runs a suspend block, logs any exception it throws, reports it to the lifecycle owner when
 * catchErrors is set, then rethrows it.
 */
package app.base.utils

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Executes the block and catches exception
 *
 */
internal suspend inline fun CoroutineScope.runSafely(
    lifecycleOwner: LifecycleOwner,
    catchErrors: Boolean,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        Timber.e(e)
        // Cancellation is logged and rethrown but never reported.
        if(catchErrors && e !is CancellationException) {
            lifecycleOwner.reportError(e)
        }
        throw e
    }
}

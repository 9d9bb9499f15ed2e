/*
 * Waits until the owner's lifecycle is at least RESUMED, runs the block there, and on failure
 * optionally reports the exception to the owner before rethrowing it.
 */
package app.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when lifecycle reaches min state RESUMED
 *
 */
internal suspend fun CoroutineScope.runWhenResumed(
    lifecycleOwner: LifecycleOwner,
    catchErrors: Boolean,
    block: suspend CoroutineScope.() -> Unit
) {
    val lifecycle = lifecycleOwner.lifecycle
    // The block is paused whenever the lifecycle drops below RESUMED and resumes when it returns.
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {

        try {
            block()
        } catch (e: Exception) {
            if(catchErrors) {
                lifecycleOwner.reportError(e)
            }
            throw e
        }
    }
}

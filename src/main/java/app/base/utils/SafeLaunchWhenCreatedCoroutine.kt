/*
 * Suspends until the owner's lifecycle is at least CREATED, runs the block there, and on failure
 * optionally reports the exception to the owner before rethrowing it.
 */
package app.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when lifecycle reaches min state CREATED
 *
 */
internal suspend fun CoroutineScope.runWhenCreated(
    lifecycleOwner: LifecycleOwner,
    catchErrors: Boolean,
    block: suspend CoroutineScope.() -> Unit
) {
    val lifecycle = lifecycleOwner.lifecycle
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {

        try {
            block()
        } catch (e: Exception) {
            if(catchErrors) {
                lifecycleOwner.reportError(e)
            }
            // Rethrowing lets the enclosing scope still see the failure.
            throw e
        }
    }
}

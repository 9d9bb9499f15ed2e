/*
 * Suspends until the Single succeeds or fails, then returns its value or throws its error.
 */
package app.base.utils

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun Single<Any>.await(): Any = suspendCancellableCoroutine { cont ->
	val disposable = this.subscribe(
        	{ result -> cont.resume(result) },
        	{ error -> cont.resumeWithException(error) }
    	)
	// Cancelling the coroutine disposes the Rx subscription.
	cont.invokeOnCancellation { disposable.dispose() }
}

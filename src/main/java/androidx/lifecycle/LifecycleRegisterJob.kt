/*
 * Makes the owner observe its own lifecycle when its state is at least INITIALIZED; otherwise
 * cancels the scope's job.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun LifecycleRegisterJob(scope: CoroutineScope, owner: LifecycleCoroutineScopeImpl) {
    if (owner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        owner.lifecycle.addObserver(owner)
    } else {
        scope.coroutineContext.cancel(null)
    }
}

/*
 * Supplies the exception handler that the tracker's scope installs, so uncaught errors in launched
 * coroutines end with no further effect.
 */
package analytics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Swallows failures of the tracker's coroutines
class IgnoringExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

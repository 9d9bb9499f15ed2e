/*
 * Runs a suspend block and, when catchErrors is set, passes any exception to the view model's
 * handleError before rethrowing it.
 */
package app.base.utils

import app.base2.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Executes the block and catches exception
 *
 */
internal suspend inline fun CoroutineScope.runSafelySuspend(
    errorHandler: BaseViewModel,
    catchErrors: Boolean,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    try {
        block()
    } catch (e: Exception) {
        if(catchErrors) {
            errorHandler.handleError(e, false)
        }
        throw e
    }
}

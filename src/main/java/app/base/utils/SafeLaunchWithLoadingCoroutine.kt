/*
 * Raises the view model's loading flag around a suspend block, optionally routes any exception to
 * handleError, and rethrows it.
 */
package app.base.utils

import app.base2.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Executes the block and catches exception
 *
 */
internal suspend inline fun CoroutineScope.runWithLoading(
    viewModel: BaseViewModel,
    catchErrors: Boolean,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    viewModel.loadingFlow.value = true
    try {
        block()
    } catch (e: Exception) {
        if(catchErrors) {
            viewModel.handleError(e, false)
        }
        throw e
    } finally {
        viewModel.hideLoading()
    }
}

/*
 * Shared coroutine helpers: an exception handler that logs failures, an app-wide Main scope,
 * flow-to-state conversion, channel and state writes that catch exceptions, and a wrapper that
 * raises a view model's loading flag around a block.
 */
package app.base.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import utils.Logger

/**
 * Starts collecting at once in the given scope, with the shared handler added, and holds
 * initialValue until the flow first emits.
 */
fun <T> Flow<T>.launchInScope(
    scope: CoroutineScope,
    initialValue: T
): StateFlow<T> = stateIn(
    scope + exceptionHandler,
    SharingStarted.Eagerly,
    initialValue
)

val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    // Cancellation is a normal way for coroutines to end, so only real failures are reported
    if (throwable !is CancellationException) {
        throwable.printStackTrace()
        Logger.logError("coroutineExceptionHandler", throwable)
    }
}

/**
 * SupervisorJob keeps one failing child from cancelling the others, and those failures go to the
 * shared handler.
 */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

@Suppress("UNCHECKED_CAST")
fun <E> Channel<E>.trySendCatching(value: E): Result<ChannelResult<Unit>> {
    // Any exception thrown by trySend is returned as a failed Result instead of propagating.
    return runCatching { trySend(value) }
}

@Suppress("UNCHECKED_CAST")
fun <E> MutableStateFlow<E>.setValueSafely(value: E) {
    runCatching { this.value = value }
}

suspend fun <T> BaseViewModel.withLoading(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    // The flag is set before the block runs and hideLoading is called in finally, so it runs on
    // success, failure and cancellation alike.
    loadingState.value = true
    return try {
        withContext(context, block)
    } finally {
        hideLoading()
    }
}

suspend fun <T> BaseViewModel.withLoadingDefault(
    block: suspend CoroutineScope.() -> T
): T {
    return withLoading(EmptyCoroutineContext, block)
}

/**
 * Shows a failure of a screen's coroutine to the user.
 */
fun LifecycleOwner.reportError(e: Throwable) {
    // A fragment supplies its attached context, and any other owner must itself be a Context, or
    // nothing is shown.
    val context = (this as? Fragment)?.context ?: this as? Context ?: return
    context.showError(e, false)
}

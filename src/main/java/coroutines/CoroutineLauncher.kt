/*
 * Starts coroutines for lifecycle owners in their lifecycleScope and for BaseViewModel instances
 * in viewModelScope. The block is wrapped in runSafely, runSafelySuspend, runWhenCreated,
 * runWhenResumed or runWithLoading, which also receive the caller's catchErrors flag. Every launch
 * except launchWhenStarted adds exceptionHandler. The many alias names on the object, and the
 * top-level extension functions, all route to these few entry points, so changing an entry point
 * changes every alias that uses it.
 */
package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.utils.exceptionHandler
import app.base.utils.runSafely
import app.base.utils.runSafelySuspend
import app.base.utils.runWhenCreated
import app.base.utils.runWhenResumed
import app.base.utils.runWithLoading
import app.base2.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launch helpers of screens and view models: screens launch in their lifecycle scope, view
 * models in viewModelScope; with catchErrors a failure is shown to the user.
 */
object CoroutineLauncher {

    /**
     * lifecycleScope is cancelled when the owner is destroyed, so the block stops with it.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(exceptionHandler) { runSafely(owner, catchErrors, block) }

    /** launch with an extra coroutine context (null: none). */
    @JvmStatic
    fun launch(owner: LifecycleOwner, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch((context ?: EmptyCoroutineContext) + exceptionHandler) { runSafely(owner, true, block) }

    /** The same launch under the names the screens call it by. */
    @JvmStatic
    @JvmOverloads
    fun launchWherever(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner, catchErrors, block)

    /**
     * Another alias of launch(owner, catchErrors, block), with catchErrors defaulting to true.
     */
    @JvmStatic
    @JvmOverloads
    fun launchWithLifecycle(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner, catchErrors, block)

    /**
     * Another alias of the same plain owner launch.
     */
    @JvmStatic
    @JvmOverloads
    fun launchOnLifecycle(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        launch(owner, catchErrors, block)

    /** Launches in the fragment's view lifecycle, so the block ends with the view. */
    @JvmStatic
    @JvmOverloads
    fun launchInViewScope(fragment: Fragment, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        launch(fragment.viewLifecycleOwner, catchErrors, block)

    /**
     * The coroutine starts at once, but the block goes through runWhenCreated instead of
     * runSafely.
     */
    @JvmStatic
    @JvmOverloads
    fun launchWhenCreated(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(exceptionHandler) { runWhenCreated(owner, catchErrors, block) }

    /**
     * Uses the deprecated launchWhenStarted, which holds the block back while the owner is below
     * STARTED. No exceptionHandler is added on this path.
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("DEPRECATION")
    fun launchWhenStarted(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launchWhenStarted { runSafely(owner, catchErrors, block) }

    /**
     * The same as launchWhenCreated, except that the block goes through runWhenResumed.
     */
    @JvmStatic
    @JvmOverloads
    fun launchWhenResumed(owner: LifecycleOwner, catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(exceptionHandler) { runWhenResumed(owner, catchErrors, block) }

    /**
     * In context + exceptionHandler the handler is on the right, so it replaces any
     * CoroutineExceptionHandler passed in context. Other elements, such as a dispatcher, are kept.
     * viewModelScope is cancelled when the view model is cleared.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(
        viewModel: BaseViewModel,
        context: CoroutineContext = EmptyCoroutineContext,
        catchErrors: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModel.viewModelScope.launch(context + exceptionHandler) { runSafelySuspend(viewModel, catchErrors, block) }

    /**
     * Follows the same context rule as the view model launch, but the block runs inside
     * runWithLoading instead of runSafelySuspend.
     */
    @JvmStatic
    @JvmOverloads
    fun launchWithLoading(
        viewModel: BaseViewModel,
        context: CoroutineContext = EmptyCoroutineContext,
        catchErrors: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModel.viewModelScope.launch(context + exceptionHandler) { runWithLoading(viewModel, catchErrors, block) }
}

/** launch in the owner's lifecycle scope; launchWhenResume runs the block only while resumed. */
fun LifecycleOwner.launch(
    catchErrors: Boolean = true,
    launchWhenResume: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job = if (launchWhenResume) CoroutineLauncher.launchWhenResumed(this, catchErrors, block)
else CoroutineLauncher.launch(this, catchErrors, block)

/**
 * Extension form, so Kotlin callers can write owner.launchWhenCreated { }.
 */
fun LifecycleOwner.launchWhenCreated(catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launchWhenCreated(this, catchErrors, block)

/**
 * Extension form of the launchWhenStarted path, which adds no exceptionHandler.
 */
fun LifecycleOwner.launchWhenStarted(catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launchWhenStarted(this, catchErrors, block)

/**
 * Extension form of the view model launch; a handler in context is still replaced by
 * exceptionHandler.
 */
fun BaseViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    catchErrors: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineLauncher.launch(this, context, catchErrors, block)

/**
 * Extension form of the loading launch.
 */
fun BaseViewModel.launchWithLoading(
    context: CoroutineContext = EmptyCoroutineContext,
    catchErrors: Boolean = true,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineLauncher.launchWithLoading(this, context, catchErrors, block)

/**
 * Alias of the plain owner launch.
 */
fun LifecycleOwner.launchWithLifecycle(catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(this, catchErrors, block)

/**
 * Alias of the plain owner launch.
 */
fun LifecycleOwner.launchInLifecycle(catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(this, catchErrors, block)

/**
 * Alias of the plain owner launch.
 */
fun LifecycleOwner.launchCoroutine(catchErrors: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(this, catchErrors, block)

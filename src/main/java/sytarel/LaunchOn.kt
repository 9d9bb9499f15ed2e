package sytarel

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs block in the view model's scope on context; showLoader true also shows the loading state. */
fun CoroutineLauncher.launchOn(
    scope: BaseViewModel,
    context: CoroutineContext,
    showLoader: Boolean,
    block: suspend CoroutineScope.() -> Unit
) = if (showLoader) launchWithLoading(scope, context, true, block) else scope.viewModelScope.launch(context, block = block)

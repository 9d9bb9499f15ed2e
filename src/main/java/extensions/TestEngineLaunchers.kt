package extensions

import androidx.lifecycle.LifecycleOwner
import app.base2.BaseViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/** The test engine's name for CoroutineLauncher.launch(owner, catchErrors, block). */
fun LifecycleOwner.launchWithLifecycle(catchErrors: Boolean, block: suspend CoroutineScope.() -> Unit) =
    CoroutineLauncher.launch(this, catchErrors, block)

/** Runs block in the view model's scope; a failure is reported, not thrown. */
fun BaseViewModel.launchSafely(block: suspend CoroutineScope.() -> Unit) = CoroutineLauncher.launch(this, block = block)

/** The question screen's name for CoroutineLauncher.launch(owner, catchErrors, block). */
fun LifecycleOwner.launchInLifecycle(catchErrors: Boolean, block: suspend CoroutineScope.() -> Unit) =
    CoroutineLauncher.launch(this, catchErrors, block)

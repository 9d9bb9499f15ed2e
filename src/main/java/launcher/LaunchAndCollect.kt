package launcher

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [callback] on the fragment's view lifecycle while it is resumed ([cancelOnPause]) or started:
 * cancelled when the fragment pauses (stops), run again when it resumes (starts).
 */
fun Fragment.launchAndCollectIn(cancelOnPause: Boolean = true, callback: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(if (cancelOnPause) Lifecycle.State.RESUMED else Lifecycle.State.STARTED, callback)
    }
}

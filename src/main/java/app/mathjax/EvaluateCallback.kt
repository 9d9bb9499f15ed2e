package app.mathjax

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine once the script has been evaluated; the result is ignored
internal class EvaluateCallback<T>(val continuation: Continuation<Unit>) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        continuation.resume(Unit)
    }
}

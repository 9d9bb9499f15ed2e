package activity.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * @param I type of the input needed to execute contract.
 * @param O result type produced by contract.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent  that will be used to start an activity for result.
     *
     * @param context Context to be used to create the intent.
     * @param input Input of the contract.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Returns null if the contract actually needs to be executed for launching an
     * activity and the result type if the result is already known.
     *
     * Default: Returns null by default.
     *
     * @param context Context to be used to create the intent.
     * @param input Input of the contract.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        // Returning null means the activity is always launched. Subclasses override this to skip
        // the launch when the answer is already known, as RequestMultiplePermissions does when
        // every permission is granted.
        return null
    }

    /**
     * Convert result obtained from calling `Activity#onActivityResult()` to an instance of O.
     *
     * @param intent returned from calling `Activity#onActivityResult()` or
     * `Fragment#onActivityResult()`.
     * @param resultCode returned from calling `Activity#onActivityResult()` or
     * `Fragment#onActivityResult()`.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * An optional SynchronousResult for use with [ActivityResultContract.getSynchronousResult].
     *
     * @param value the result value.
     */
    class SynchronousResult<T>(val value: T)
}

package activity.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2

/**
 * An [ActivityResultContract] that starts an activity with a given [Intent] and wraps
 * the returned data `Intent` (if any) and `resultCode`.
 */

class StartActivityForResult : ActivityResultContract<Intent, a_2>() {
    /**
     * The caller's intent is launched unchanged, with no extras added.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input

    /**
     * Wrapped for any resultCode, so cancelled results arrive too.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
        return a_2(intent, resultCode)
    }
}

/*
 * Sends an i_2 request by putting it into an intent under a fixed action and extra key.
 * parseResult passes the returned intent and result code, unchanged, into an a_2.
 */
package activity.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2
import androidx.activity.result.i_2

/**
 * An [ActivityResultContract] that starts an IntentSender request and wraps
 * the returned data `Intent` (if any) and `resultCode`.
 */

class StartIntentSenderForResult : ActivityResultContract<i_2, a_2>() {
    override fun createIntent(context: ComponentActivity, input: i_2): Intent =
        Intent(ACTION_INTENT_SENDER_REQUEST).putExtra(
            EXTRA_INTENT_SENDER_REQUEST,
            input
        )

    override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
        return a_2(intent, resultCode)
    }

    /**
     * createIntent writes the request under these names, so whatever handles the intent must use
     * exactly the same action and extra key.
     */
    companion object {
        const val ACTION_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }
}

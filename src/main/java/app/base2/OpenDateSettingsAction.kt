/*
 * Dialog action that opens the system date settings from the fragment, then dismisses the dialog.
 */
package app.base2

import android.app.Dialog
import android.content.Intent
import android.provider.Settings

class OpenDateSettingsAction(private val fragment: BaseFragment<*, *>) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
        fragment.startActivity(intent)
        dialog.dismiss()
    }
}

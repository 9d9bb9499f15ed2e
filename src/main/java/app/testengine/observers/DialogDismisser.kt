/*
 * Function object that dismisses whatever dialog it is handed.
 */
package app.testengine.observers

import android.app.Dialog

object DialogDismisser : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) = dialog.dismiss()
}

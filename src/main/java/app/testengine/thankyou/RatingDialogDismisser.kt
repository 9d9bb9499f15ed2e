/*
 * Function object that dismisses whatever Dialog it is invoked with.
 */
package app.testengine.thankyou

object RatingDialogDismisser : (android.app.Dialog) -> Unit {
    override fun invoke(dialog: android.app.Dialog) {
        dialog.dismiss()
    }
}

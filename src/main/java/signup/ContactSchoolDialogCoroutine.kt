/*
 * Shows a ForgotPasswordInfoDialog with the contact_school text for each item received from the
 * view model's actionFlow, until that source ends or the coroutine fails.
 */
package signup

import android.os.Bundle
import app.dialogs.ForgotPasswordInfoDialog
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment

suspend fun EnterMobileNoFragment.contactSchoolDialog() {
    val events = viewModel.actionFlow
    try {
        for (event in events) {
            val msg = getString(R.string.contact_school)
            val dialog = ForgotPasswordInfoDialog()
            val bundle = Bundle()
            bundle.putString("desc", msg)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Rethrowing after the stack trace lets cancellation and other failures still reach the
        // caller.
        throw e
    }
}

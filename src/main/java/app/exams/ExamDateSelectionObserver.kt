/*
 * For each value on phaseErrorEvents, builds a ForgotPasswordInfoDialog with the
 * please_select_exam_date text stored under the "desc" argument and shows it on the parent
 * fragment manager. Errors are logged and rethrown.
 */
package app.exams

import android.os.Bundle
import app.dialogs.ForgotPasswordInfoDialog
import com.allaro.education.R
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examDateSelectionObserver() {
    try {
        for (event in lorsaTorSharedViewModel.phaseErrorEvents) {
            val title = getString(R.string.please_select_exam_date)

            val dialog = ForgotPasswordInfoDialog()
            val bundle = Bundle()
            bundle.putString("desc", title)
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

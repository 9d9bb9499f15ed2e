/*
 * Each time the shared selection view model emits a phase-error event, shows an info dialog asking
 * the user to select an exam date. The event's own value is never read, and a failure is printed
 * and then rethrown.
 */
package app.exams.observers

import android.os.Bundle
import com.allaro.education.R
import app.dialogs.ForgotPasswordInfoDialog
import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeExamDateDialog() {
    val documentEvents = examsSelectionSharedViewModel.phaseErrorEvents
    try {
        for (documentEvent in documentEvents) {
            val description = getString(R.string.please_select_exam_date)
            val dialog = ForgotPasswordInfoDialog()
            val arguments = Bundle()
            arguments.putString("desc", description)
            dialog.arguments = arguments
            // A fresh dialog and argument bundle are built for every event.
            dialog.show(parentFragmentManager, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

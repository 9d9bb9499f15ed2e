/*
 * Pops the fragment's back stack once for every item the view model's refreshTrigger yields. The
 * loop ends only when its iterator is exhausted, and any exception is printed and then rethrown.
 */
package app.ui.answerkey

import androidx.navigation.fragment.findNavController
import answerkey3.AnswerKeyViewModel
import com.allaro.education.ui.answer_key.AnswerKeyFragment

class AnswerKeyPollingJob(private val fragment: AnswerKeyFragment) {

    suspend fun poll() {
        try {
            val refreshTrigger = (fragment.viewModel
                    as AnswerKeyViewModel)
                .refreshTrigger
                .iterator()
            while (true) {
                if (!refreshTrigger.hasNext()) {
                    break
                }
                refreshTrigger.next()
                fragment.findNavController().popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing keeps the failure visible to the caller, and a CancellationException is
            // also an Exception, so cancellation still propagates.
            throw e
        }
    }

}

package pridadex

import com.allaro.education.R
import com.solralor.testengine.ui.pridadex.PridaDexFragment

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as ExamSummaryFragmentViewModel

/**
 * Coroutine body that logs a `submitDialog` analytics event and shows the submit
 * confirmation dialog for every event on the view model's pending channel.
 */
internal class SubmitDialogCoroutine(
    private val fragment: PridaDexFragment
) {
    suspend fun invokeSuspend() {
        try {
            // Each event shows one dialog, and the event's value is never read. The loop ends only
            // when the channel closes.
            for (event in (fragment.viewModel as ExamSummaryFragmentViewModel).pendingChannel) {
                fragment.testEngineAnalytics.sendInScreenNavigation("testSummaryScreen", "submitDialog", "submit")
                fragment.showConfirmationDialog(
                    fragment.getString(R.string.confirm_submission),
                    fragment.getString(R.string.confirm_submission_message),
                    fragment.getString(R.string.yes_submit),
                    fragment.getString(R.string.no_resume)
                )
            }
        } catch (e: Exception) {
            // After logging, the exception is rethrown, so cancellation still stops the coroutine.
            e.printStackTrace()
            throw e
        }
    }
}

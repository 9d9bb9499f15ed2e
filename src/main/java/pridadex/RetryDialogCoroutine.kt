package pridadex

import com.allaro.education.R
import com.solralor.testengine.ui.pridadex.PridaDexFragment

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as ExamSummaryFragmentViewModel

/**
 * Coroutine body that logs a `retryDialog` analytics event and shows the submit-failed
 * dialog for every event on the view model's retry channel.
 */
internal class RetryDialogCoroutine(
    private val fragment: PridaDexFragment
) {
    suspend fun invokeSuspend() {
        try {
            // Each retry event logs once and shows one dialog. The event's value is unused.
            for (event in (fragment.viewModel as ExamSummaryFragmentViewModel).retryChannel) {
                fragment.testEngineAnalytics.sendInScreenNavigation("testSummaryScreen", "retryDialog", "submit")
                fragment.showConfirmationDialog(
                    fragment.getString(R.string.submit_failed),
                    fragment.getString(R.string.something_went_wrong),
                    fragment.getString(R.string.retry),
                    null
                )
            }
        } catch (e: Exception) {
            // After logging, the exception is rethrown, so cancellation still propagates.
            e.printStackTrace()
            throw e
        }
    }
}

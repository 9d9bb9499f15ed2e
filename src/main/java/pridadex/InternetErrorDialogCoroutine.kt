package pridadex

import com.allaro.education.R
import com.solralor.testengine.ui.pridadex.PridaDexFragment

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as ExamSummaryFragmentViewModel

/**
 * Coroutine body that logs an `internetErrorDialog` analytics event and shows the internet
 * error dialog for every event on the view model's error channel.
 */
internal class InternetErrorDialogCoroutine(
    private val fragment: PridaDexFragment
) {
    suspend fun invokeSuspend() {
        try {
            // Each event on the error channel shows one dialog. The loop ends only when the
            // channel closes.
            for (event in (fragment.viewModel as ExamSummaryFragmentViewModel).errorChannel) {
                // The action is logged as "submit", as in the other summary dialogs.
                fragment.testEngineAnalytics.sendInScreenNavigation(
                    "testSummaryScreen",
                    "internetErrorDialog",
                    "submit"
                )
                fragment.showConfirmationDialog(
                    fragment.getString(R.string.internet_error),
                    fragment.getString(R.string.internet_error_message),
                    fragment.getString(R.string.retry),
                    null
                )
            }
        } catch (e: Exception) {
            // After logging, the exception is rethrown, so cancellation and failures propagate.
            e.printStackTrace()
            throw e
        }
    }
}

/*
 * A callable that sends a null navigation event to the shared scheduled-exams view model each time
 * it is invoked.
 */
package app.exams.observers

import app.base.utils.trySendCatching
import com.allaro.education.ui.exams.ExamsFragment

class ExamsNavigationAction(
    private val fragment: ExamsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.scheduledExamsSharedViewModel.navigationEvent.trySendCatching(null)
    }
}

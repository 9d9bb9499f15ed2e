/*
 * Shows or hides the timer text and background on each countdown value, reading the visible and
 * enabled flags as they stand at that moment. The timer shows only while visible and seconds are
 * above zero.
 */
package sytarel

import binding.AppBindingAdapters
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import kotlinx.coroutines.flow.collectLatest

class TimerUiObserver(
    private val fragment: SytarelStartFragment
) {
    suspend fun observe() {
        fragment.viewModel.timerSecondsFlow.collectLatest { seconds ->

            val isVisible = fragment.viewModel.timerVisibleFlow.value
            // These are snapshots, so a flag change alone does not rerun this block; only a new
            // seconds value does.
            val isEnabled = fragment.viewModel.timerEnabledFlow.value

            if (isVisible && seconds > 0) {

                AppBindingAdapters.setVisible(fragment.dataBinding.timerText, true)
                AppBindingAdapters.setVisible(fragment.dataBinding.timerBackground, true)

            } else {

                AppBindingAdapters.setVisible(fragment.dataBinding.timerText, false)
                AppBindingAdapters.setVisible(fragment.dataBinding.timerBackground, false)

                // The button state is set only in this hidden branch.
                fragment.dataBinding.grantPermissionButton.isEnabled =
                    isEnabled || isVisible
            }
        }
    }
}

package sytarel

import testengine.utils.u0
import com.solralor.testengine.ui.sytarel.SytarelStartFragment
import kotlinx.coroutines.flow.collectLatest

class TimerUiObserver(
    private val fragment: SytarelStartFragment
) {
    suspend fun observe() {
        // collectLatest drops an unfinished block when a newer value arrives; both flags are read
        // anew on each value.
        fragment.viewModel.timerSecondsFlow.collectLatest { seconds ->

            val isVisible = fragment.viewModel.timerVisibleFlow.value
            val isEnabled = fragment.viewModel.timerEnabledFlow.value

            if (isVisible && seconds > 0) {

                u0.y0(fragment.dataBinding.timerText, true)
                u0.y0(fragment.dataBinding.timerBackground, true)

            } else {

                u0.y0(fragment.dataBinding.timerText, false)
                u0.y0(fragment.dataBinding.timerBackground, false)

                // Enabled if either flag is set.
                fragment.dataBinding.grantPermissionButton.isEnabled =
                    isEnabled || isVisible
            }
        }
    }
}

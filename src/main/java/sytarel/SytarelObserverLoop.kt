/*
 * Takes a photo through the fragment each time the view model's timer-finished channel delivers a
 * signal.
 */
package sytarel

import com.solralor.testengine.ui.sytarel.SytarelStartFragment

class SytarelObserverLoop(
    private val fragment: SytarelStartFragment
) {
    suspend fun observe() {
        try {
            // Each signal means the capture countdown has reached zero.
            for (timerSignal in fragment.viewModel.timerFinishedSignal) {
                SytarelStartFragment.takePhoto(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after logging lets the collecting coroutine see the failure.
            throw e
        }
    }
}

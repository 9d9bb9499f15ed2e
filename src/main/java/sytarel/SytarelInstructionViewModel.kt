/*
 * View model for the instruction screen; its continue action posts to a conflated channel that an
 * observer turns into navigation.
 */
package sytarel

import app.base2.BaseViewModel
import app.test.TestEngineUtils
import exam.ExamRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class SytarelInstructionViewModel(
    override val dataManager: ExamRepository,
    val utils: TestEngineUtils
) : BaseViewModel(dataManager) {


    val isCheckingStatus = MutableStateFlow(false)
    /**
     * Conflated, so repeated clicks before collection collapse into one pending event.
     */
    val events = Channel<Unit>(Channel.CONFLATED)

    /** Continue (after accepting the instructions) opens the start screen. */
    fun onContinueClicked() {
        events.trySend(Unit)
    }

    override fun refresh() {

    }

}

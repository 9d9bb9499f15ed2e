package sytarel

import app.base2.BaseViewModel
import app.test.TestEngineUtils
import exam.ExamRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

internal class SytarelInstructionViewModel(
    override val dataManager: ExamRepository,
    val utils: TestEngineUtils
) : BaseViewModel(dataManager) {


    val isCheckingStatus = MutableStateFlow(false)
    /**
     * Conflated: sends that pile up before being read collapse into one, so a burst of sends leads
     * to a single navigation.
     */
    val events = Channel<Unit>(Channel.CONFLATED)

    override fun refresh() {

    }

}

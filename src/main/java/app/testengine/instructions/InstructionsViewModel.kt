package app.testengine.instructions

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.test.TestEngineUtils
import com.allaro.education.R
import exam.ExamRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.unwrap
import testengine.analytics.TestEngineAnalytics

/**
 * The test instructions screen: the paper's instruction page, the accept box, and Next, which
 * asks the server (proceed-status) whether the paper may be taken and then opens the test.
 */
class InstructionsViewModel(
    override val dataManager: ExamRepository,
    @JvmField val instructionHelper: TestEngineUtils
) : BaseViewModel(dataManager) {

    lateinit var testEngineAnalytics: TestEngineAnalytics

    val utils get() = instructionHelper

    /** True when the screen was opened from the question screen, only to read the instructions. */
    val isScheduled = MutableStateFlow(false)

    /** The missed-test note is shown for a scheduled paper whose time has passed. */
    @JvmField
    val showInstruction = instructionHelper.testConfig.testType == "scheduled_test" && !instructionHelper.testConfig.isActiveTest

    /** The paper was started before: Next resumes it. */
    @JvmField
    val testStarted = MutableStateFlow(instructionHelper.testConfig.status == "in_progress" || instructionHelper.testConfig.status == "started")

    /** The accept box is checked: Next may start the test. */
    val accepted = MutableStateFlow(false)

    /** Opens the test (fragmentTestEngine); backEvents returns to the question screen. */
    val startTestEvents = Channel<Unit>(Channel.CONFLATED)
    val backEvents = Channel<Unit>(Channel.CONFLATED)

    fun onInstructionsAccepted() {
        accepted.value = true
    }

    fun onNextClicked() {
        if (isScheduled.value) {
            backEvents.trySend(Unit)
            return
        }
        viewModelScope.launch {
            try {
                val config = instructionHelper.testConfig
                val timing = dataManager.getProceedStatus(
                    config.testId, config.deliveryId, config.testType, config.packageId, config.isActiveTest, config.examCategory
                ).unwrap()
                config.spentTime = timing.spentTime
                config.timerAutoSubmitDateTime = timing.getTimerAutoSubmitDateTime()
                config.responseVisible = timing.isResponseVisible()
                config.resultVisible = timing.isResultVisible()
                timing.syncInterval.takeIf { it > 0 }?.let { config.syncInterval = it }
                if (timing.examState == "submitted" || timing.examState == "cancelled") {
                    showToastRes(R.string.exam_submitted)
                } else {
                    startTestEvents.trySend(Unit)
                }
            } catch (e: Exception) {
                handleError(e, true)
            }
        }
    }

    override fun refresh() {}
}

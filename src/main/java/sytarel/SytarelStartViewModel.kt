/*
 * Backs the sytarel start screen by asking the exam repository for proceed status and copying the
 * returned timing into the shared test config. Depending on the exam state it then either shows a
 * toast or sends a proceed signal. It also runs a one-second capture countdown that sends on a
 * conflated channel at zero. It derives a permission warning from the visible and enabled flows
 * shared with the activity view model.
 */
package sytarel

import app.apiresponse.ApiResponse
import app.base.utils.scope
import app.base.utils.setValueSafely
import app.base.utils.trySendCatching
import app.base2.BaseViewModel
import app.exam.model.ExamTiming
import app.test.TestEngineUtils
import com.allaro.education.R
import coroutines.CoroutineLauncher
import exam.ExamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.unwrap as extractResponseData
import retrofit2.Response
import testengine.ui.viewmodel.TestEngineViewModel

class SytarelStartViewModel(
    override val dataManager: ExamRepository,
    val utils: TestEngineUtils,
    testEngineActivityViewModel: TestEngineViewModel,
) : BaseViewModel(dataManager) {

    /**
     * Conflated, so proceed signals that pile up before collection collapse into one pending
     * value.
     */
    val proceedSignal = Channel<Unit>(Channel.CONFLATED)
    val timerSecondsFlow = MutableStateFlow(5)
    val timerVisibleFlow = testEngineActivityViewModel.timerVisibleFlow
    val timerEnabledFlow = testEngineActivityViewModel.timerEnabledFlow
    val submitEnabledFlow = MutableStateFlow(false)
    val captureRunningFlow = MutableStateFlow(false)
    var remainingSeconds = 0
    /**
     * Defaults to 5 seconds when the activity view model has no sytarel config.
     */
    var timerSeconds = testEngineActivityViewModel.sytarelConfig?.snapTimer ?: 5
    val timerFinishedSignal = Channel<Unit>(Channel.CONFLATED)
    var captureTimerJob: Job? = null

    suspend fun fetchProceedStatusFromApi() {

        try {

            val response = dataManager.getProceedStatus(
                utils.testConfig.testId,
                utils.testConfig.deliveryId,
                utils.testConfig.testType,
                utils.testConfig.packageId,
                utils.testConfig.isActiveTest,
                utils.testConfig.examCategory,
            )

            onProceedStatusApiSuccess(response)

        } catch (throwable: Exception) {
            // Failures while processing the response also end here, because the success handler
            // runs inside the try.
            handleError(throwable, true)
        }
    }


    fun onProceedStatusApiSuccess(response: Response<ApiResponse<ExamTiming>>) {

        val data = response.extractResponseData()
        utils.testConfig.spentTime = data.spentTime
        utils.testConfig.timerAutoSubmitDateTime = data.getTimerAutoSubmitDateTime()
        utils.isTimerEnabled = true
        utils.testConfig.responseVisible = data.isResponseVisible()
        utils.testConfig.resultVisible = data.isResultVisible()
        // A zero or negative interval keeps the current sync interval.
        data.syncInterval.takeIf { it > 0 }?.let {
            utils.testConfig.syncInterval = it
        }

        if (data.examState == "submitted" || data.examState == "cancelled") {
            showToastRes(R.string.exam_submitted)
        } else {
            proceedSignal.trySendCatching(Unit)

            // Scheduling needs a non-tablet, no cache response reported by OkHttp, and a positive
            // duration; a null duration counts as 0 and skips it.
            if (!isTablet && response.raw().cacheResponse == null && (data.autoSubmitDuration ?: 0) > 0) {
                scope.launch {
                    utils.scheduleAutoSubmitWorker(data.autoSubmitDuration!!)
                }
            }
        }
    }

    fun startCaptureTimer(seconds: Int) {

        captureRunningFlow.setValueSafely(false)

        // Cancelling the previous job keeps a restart from running two countdowns at once.
        captureTimerJob?.cancel()

        captureTimerJob = CoroutineLauncher.launchOn(
            scope = this,
            context = Dispatchers.IO,
            showLoader = false
        ) {

            // Counts down once per second and signals when zero is reached.
            for (i in seconds downTo 0) {
                // With seconds = 3 the flow gets 3, 2, 1, 0 one second apart, and the signal goes
                // out at 0. The loop still waits one more second before the job ends. A negative
                // start gives an empty range and no signal.
                remainingSeconds = i
                timerSecondsFlow.setValueSafely(i)
                if (i == 0) {
                    timerFinishedSignal.trySendCatching(Unit)
                }
                kotlinx.coroutines.delay(1000)
            }
        }
    }

    /** The countdown's start value (the config's snap timer). */
    val initialSeconds get() = timerSeconds
    /** The start screen's binding reads the grants under these names. */
    val cameraPermissionGranted get() = timerVisibleFlow
    val microphonePermissionGranted get() = timerEnabledFlow
    /**
     * Starts true, then is true unless both flows are true, so visible = true and enabled = false
     * shows the warning.
     */
    val permissionWarningVisible = MutableStateFlow(true).also { warning ->
        viewModelScope.launch { timerVisibleFlow.combine(timerEnabledFlow) { camera, microphone -> !(camera && microphone) }.collect { warning.value = it } }
    }
    /**
     * Read once at construction, so it does not follow later changes to the paper.
     */
    val questionsCount = MutableStateFlow(utils.testConfig.paper.totalQuestions)

    /** The start button (the binding calls this): proceed-status, then the test. */
    fun onStartClicked() = CoroutineLauncher.launch(this) { StartTestClickCoroutine(this@SytarelStartViewModel).start() }

    /**
     * Left empty, so refreshing reloads nothing here.
     */
    override fun refresh() {
    }
}

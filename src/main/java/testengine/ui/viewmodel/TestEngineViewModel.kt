package testengine.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.exam.model.ExamConfig
import app.sytarel.model.SignedImage
import app.sytarel.model.SytarelConfigDbModel
import app.sytarel.model.SytarelConsentModel
import app.sytarel.model.SytarelDeviceDetails
import app.sytarel.model.SytarelEventData
import app.sytarel.model.SytarelEventModel
import app.test.TestEngineSyncManager
import app.test.TestEngineUtils
import exam.ExamRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import extensions.launchSafely
import com.solralor.testengine.models.Paper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The test engine activity's view model: it holds the paper's TestEngineUtils (shared by every
 * test-engine screen), the activity's dialogs' channels and the proctoring (Sytarel) state and
 * events: consent, photos uploaded to pre-signed URLs, noise and leave-the-app events.
 */
class TestEngineViewModel(
    val api: ExamRepository,
    testConfig: ExamConfig
) : BaseViewModel(api) {

    @JvmField
    val syncManager = TestEngineSyncManager(this)

    @JvmField
    val testEngineUtils = TestEngineUtils(api, testConfig, syncManager)

    val utils get() = testEngineUtils
    val isSubmitting get() = testEngineUtils.isSubmitting

    val submitChannel = Channel<Unit>(Channel.CONFLATED)
    val suspendChannel = Channel<Unit>(Channel.CONFLATED)
    val paperChannel = Channel<Paper>(Channel.CONFLATED)
    val saveAndNextEvent = Channel<Unit>(Channel.CONFLATED)
    val navigateToExamListEvent = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val isPaperLoaded = MutableStateFlow(false)
    val isNoTimerMode = MutableStateFlow(false)
    val timerVisibleFlow = MutableStateFlow(false)
    val timerEnabledFlow = MutableStateFlow(false)

    /** Set on the start screen: the microphone (currentSession) and camera (sessionStarted) grants. */
    val currentSession = MutableStateFlow(false)
    val sessionStarted = MutableStateFlow(false)
    val audioGranted = MutableStateFlow(false)
    val cameraGranted = MutableStateFlow(false)

    /** True while a proctored paper is loaded: the activity then watches noise, photos and leaving. */
    val shouldShowDialog = MutableStateFlow(false)
    val sessionEnded = MutableStateFlow(false)
    val pendingLogout = MutableStateFlow(false)
    val isNoiseDialogShowing = MutableStateFlow(false)
    val noiseDetected = MutableStateFlow(false)
    val captureImagePending = MutableStateFlow(false)
    val audioCheckChannel = Channel<Unit>(Channel.CONFLATED)
    val captureImageChannel = Channel<Unit>(Channel.CONFLATED)

    var sytarelConfig: SytarelConfigDbModel? = null
    private val preSignedUrls = ArrayDeque<SignedImage>()
    private var imageCaptureJob: Job? = null
    private var audioCheckJob: Job? = null

    /** Readings averaged for the noise check; the limit and the reading interval come from the config. */
    val queueSize = 5
    val noiseThreshold: Double get() = (sytarelConfig?.audioDecibelMaxLimit ?: 70).toDouble()
    val audioCheckIntervalMillis: Long get() = (sytarelConfig?.audioInterval ?: 10) * 1000L

    private val testConfig get() = testEngineUtils.testConfig

    init {
        viewModelScope.launch {
            testConfig.userId.value = api.getAdmissionNumber()
        }
        if (testConfig.paper.isSytarelEnabled) {
            viewModelScope.launch {
                try {
                    val config = api.getSytarelConfiguration(testConfig.testId).body()?.data?.buildSummary()
                    if (config != null) {
                        api.insertSytarelConfig(config)
                        sytarelConfig = config
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isPaperLoaded.collect { shouldShowDialog.value = it && sytarelConfig != null }
            }
        }
    }

    override fun refresh() {}

    /** Asks the activity for a photo every intervalMillis (once each, until the paper ends). */
    fun triggerImageCaptureEvents(intervalMillis: Long) {
        imageCaptureJob?.cancel()
        imageCaptureJob = viewModelScope.launch {
            while (isActive && intervalMillis > 0) {
                delay(intervalMillis)
                captureImagePending.value = true
                captureImageChannel.trySend(Unit)
            }
        }
    }

    fun triggerAudioIntervalEvents(intervalMillis: Long) {
        audioCheckJob?.cancel()
        audioCheckJob = viewModelScope.launch {
            while (isActive && intervalMillis > 0) {
                delay(intervalMillis)
                audioCheckChannel.trySend(Unit)
            }
        }
    }

    fun updateSytarelConsent() = launchSafely {
        api.addSytarelConsent(
            SytarelConsentModel(
                testConfig.deliveryId, testConfig.testId, audioGranted.value, cameraGranted.value, "",
                SytarelDeviceDetails(
                    api.getDeviceTypeNotificationHeader(),
                    api.getOsVersionNotificationHeader(),
                    api.getDeviceIdNotificationHeader()
                )
            )
        )
    }

    fun getPreSignedUrls() = launchSafely { fetchPreSignedUrls() }

    private suspend fun fetchPreSignedUrls() {
        val eventId = sytarelConfig?.cameraEventId ?: return
        api.getPreSignedUrls(testConfig.testId, eventId).body()?.data?.preSignedUrlList?.let {
            preSignedUrls.clear()
            preSignedUrls.addAll(it)
        }
    }

    fun sendNonSytarelEvent() = launchSafely {
        sendEvent("not_proctored", sytarelConfig?.nonProctoredEventId, SytarelEventData(timestamp(), null, null, null, cameraGranted.value, audioGranted.value))
    }

    fun sendAppLeaveEvent() = launchSafely {
        sendEvent("tab_leave", sytarelConfig?.appLeaveEventId, SytarelEventData(timestamp(), null, null, null, cameraGranted.value, audioGranted.value))
    }

    fun sendAudioNoiseEvent(decibels: Double) = launchSafely {
        sendEvent("audio_overflow", sytarelConfig?.audioEventId, SytarelEventData(timestamp(), decibels, null, null, cameraGranted.value, audioGranted.value))
    }

    /** Uploads the photo to the next pre-signed URL and reports it as a snap event of snapType. */
    suspend fun sendSnap(file: File, snapType: String) {
        if (preSignedUrls.isEmpty()) fetchPreSignedUrls()
        val signed = preSignedUrls.removeFirstOrNull() ?: return
        api.uploadFileToPreSignedUrl(signed.preSignedUrl!!, "image/jpeg", file.asRequestBody("image/jpeg".toMediaType()))
        sendEvent("snap", sytarelConfig?.cameraEventId, SytarelEventData(timestamp(), null, signed.objectUrl, snapType, cameraGranted.value, audioGranted.value))
    }

    private suspend fun sendEvent(name: String, eventId: String?, data: SytarelEventData) {
        api.sendSytarelUpdateEvent(SytarelEventModel(name, testConfig.deliveryId, testConfig.testId, eventId, data))
    }

    private fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
}

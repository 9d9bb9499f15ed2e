package app.testengine.thankyou2

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base.utils.trySendCatching
import app.test.TestEngineUtils
import utils.Logger
import com.solralor.testengine.models.Paper
import exam.ExamRepository
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rating.AppRateRequest

class ThankYouViewModel(
    internal val repository: ExamRepository,
    internal val completedPaper: Paper,
    val nextPaper: Paper?,
    testEngineUtils: TestEngineUtils
) : BaseViewModel(repository) {

    /**
     * Conflated channels keep only the latest value, so an unreceived earlier event is replaced.
     */
    internal val paperEvents = Channel<Paper>(Channel.CONFLATED)
    internal val finishEvents = Channel<Unit>(Channel.CONFLATED)

    internal val resultEvents = Channel<Unit>(Channel.CONFLATED)

    internal val errorEvents = Channel<String>(Channel.CONFLATED)
    internal val showThankYouDialog = Channel<Unit>(Channel.CONFLATED)

    internal val nextScreenEvents = Channel<Pair<String?, Boolean>>(Channel.CONFLATED)
    internal val ratingDismissEvents = Channel<Unit>(Channel.CONFLATED)

    private var nextClicked: Boolean = false

    val showAnalysis: MutableLiveData<Boolean> = MutableLiveData(testEngineUtils.testConfig.resultVisible)
    val showProfile: MutableLiveData<Boolean> = MutableLiveData(testEngineUtils.testConfig.responseVisible)

    /**
     * True only when the completed paper is both active and a scheduled test.
     */
    val isScheduledTest: MutableLiveData<Boolean> = MutableLiveData(
        completedPaper.isActiveExam && completedPaper.testType == "scheduled_test"
    )
    val isMissedTest = completedPaper.examCategory == "missed_test"

    internal val eventChannel = Channel<Unit>(Channel.CONFLATED)
    /** The close (X) button: the binding sends on this, ClosedImageObserver closes the screen. */
    @JvmField
    val closeEvents = resultEvents

    /** Sends the chosen rating (and the feedback picked on the rating screen) to rate-app. */
    fun rateApplicationApiCall(rating: String, feedback: ArrayList<String>) = viewModelScope.launch {
        rateApplicationApiCall(AppRateRequest(rating, feedback), rating)
    }

    override fun refresh() {
        //NOOP
    }

    /**
     * Invoked when user clicks on the response-sheet button (shown when showProfile is true): sends
     * the completed paper's category on errorEvents, whose observer opens the response sheet.
     */
    fun onResponseButtonClicked() {
        Logger.debug("onResponseButtonClicked","TestEngineThankYouViewModel")
        errorEvents.trySendCatching(completedPaper.examCategory)
    }

    /**
     * Invoked when user clicks on next button available on thank you screen
     */
    fun onNextButtonClicked() {
        Logger.debug("onNextButtonClicked","TestEngineThankYouViewModel")
        // nextClicked is never reset, so only the first click emits a navigation event.
        if (nextClicked)
            return
        nextClicked = true
        // Scheduled test with no next paper: an active exam sends ("bkc", false), otherwise
        // ("missed", true).
        if(nextPaper==null&&completedPaper.testType == "scheduled_test"){
            if (completedPaper.isActiveExam) {
                nextScreenEvents.trySendCatching(Pair("bkc", false))
            } else {
                nextScreenEvents.trySendCatching(Pair("missed", true))
            }
        }
       else if (nextPaper == null) {
            // Any other test with no next paper passes its own testType onward.
            val testType = completedPaper.testType
            nextScreenEvents.trySendCatching(Pair(testType, true))
        } else {
            paperEvents.trySendCatching(nextPaper)
        }
    }
}

/*
 * Decides how a timed exam is submitted and formats the start-time summary for the submit screen.
 * Creation starts a request that loads the server's progress into syncStatus, which feeds both the
 * submit decision and startTimeText. autoSubmitOnTimeout compares the locally recorded time with
 * the server's, then either asks the server to submit or uploads the local answers.
 * InitObserversCollector waits on submitChannel before leaving the screen.
 */
package app.testengine.examsubmit

import androidx.core.text.bold
import androidx.lifecycle.asLiveData
import app.base2.BaseViewModel
import testengine.utils.launchRequest
import app.exam.model.ExamTiming
import app.exam.model.ServerSubmitRequest
import app.exam.model.SubmitResponse
import app.test.TestEngineUtils
import analytics.AppAnalyticsTracker
import android.text.SpannableStringBuilder
import com.solralor.testengine.models.Paper
import exam.ExamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import testengine.utils.unwrapResponse
import testengine.utils.buildAnswerMap as buildSubmitParams
import testengine.utils.formatDate
import testengine.utils.startDateTime

class ExamSubmitViewModel(
    val examRepository: ExamRepository,
    val paper: Paper,
    val sessionStore: AppAnalyticsTracker,
    private val deviceInfo: TestEngineUtils,

) : BaseViewModel(examRepository) {


    /**
     * Conflated, so a sender never suspends and a late receiver gets only the latest paper; null
     * is a valid value.
     */
    val submitChannel = Channel<Paper?>(Channel.CONFLATED)

    /**
     * Null until fetchProceedStatus stores the server's timing.
     */
    private val syncStatus =
        MutableStateFlow<ExamTiming?>(null)

    /**
     * Formatting runs on the Default dispatcher, and the text reaches the screen as LiveData.
     */
    val startTimeText =
        MappedStartTimeFlow(syncStatus).flowOn(Dispatchers.Default).asLiveData()

    init {
        launchRequest {
            fetchProceedStatus()
        }
    }

    /**
     * Submits the exam either from the server's stored state or from the locally stored answers
     */
    suspend fun autoSubmitOnTimeout() {
        // Loads the server state on demand if the request started in init has not filled it yet;
        // the non-null assertion below relies on this.
        if (syncStatus.value == null) {
            fetchProceedStatus()
        }
        val spentTime = examRepository.getSpentTime(
            paper.testId,
            paper.deliveryId
        ).toLong()
        val serverSpentTime = syncStatus.value!!.spentTime
        // The server's state is used unless more time was spent locally
        when {
            // Example: local 280 and server 300 submit through the server with 300; local 320 and
            // server 300 upload the local answers with 320.
            spentTime <= serverSpentTime -> {
                submitFromServer(serverSpentTime)

            }
            else -> {
                getSyncUserAnswerModel(spentTime)?.let { normalSubmit(it)
                } ?: submitFromServer(serverSpentTime)
            }
        }
    }

    suspend fun fetchProceedStatus() {
         syncStatus.value =
             unwrapResponse( examRepository.getProceedStatus(
                paper.testId, paper.deliveryId, paper.testType, "", paper.isActiveExam,
            paper.examCategory))

    }

    /**
     * Builds the submit model from the answers stored for this test
     */
    suspend fun getSyncUserAnswerModel(timeTaken : Long) : SubmitResponse? {
        var submitResponse: SubmitResponse = SubmitResponse()
        // Answers come from the repository's store for this test and delivery; the time passed in
        // becomes timeTaken.
        submitResponse.answers = examRepository.getAnswersOfTest(paper.testId, paper.deliveryId)
        submitResponse.testId = paper.testId
        submitResponse.deliveryId = paper.deliveryId
        submitResponse.timeTaken = timeTaken
        submitResponse.examCategory = paper.examCategory
        submitResponse.packageId = paper.packageId ?: ""
        submitResponse.examModelId = paper.examModelId
        submitResponse.platform = examRepository.getPlatform()

        return submitResponse
    }

    // Submits the locally stored answers
    private suspend fun normalSubmit(submitResponse: SubmitResponse) {
        submitResponse.examCategory = paper.examCategory
        submitResponse.packageId = paper.packageId ?: ""
        submitResponse.examModelId = paper.examModelId
        submitResponse.platform = examRepository.getPlatform()
        // Marks this upload as a forced manual submit, and the test config's extra fields are
        // added to the request parameters.
        submitResponse.submitType = "force_manual_submit"
        unwrapResponse(examRepository.submitAnswers(paper.testType, paper.isActiveExam, submitResponse, buildSubmitParams(submitResponse,
            deviceInfo.testConfig.extraFields)))
    }

    private suspend fun submitFromServer(timeTaken : Long) {
        // Sends no answers, only the ids, the time, the platform and the exam category.
        val reqBody = ServerSubmitRequest(paper.testId, paper.deliveryId, timeTaken, examRepository.getPlatform(), paper.examCategory)
      unwrapResponse(examRepository.submitFromServer(reqBody))
    }

    class MappedStartTimeFlow(private val source: MutableStateFlow<ExamTiming?>) :
        Flow<CharSequence> {

        override suspend fun collect(collector: FlowCollector<CharSequence>) {
            // Wraps the downstream collector so every state value, including the initial null, is
            // turned into text.
            source.collect(StartTimeFormatter(collector))
        }

        class StartTimeFormatter<T>(private val collector: FlowCollector<CharSequence>) :
            FlowCollector<T> {


            override suspend fun emit(value: T) {
                // A null timing emits an empty string; otherwise the start time is bold as hours
                // and minutes with AM/PM, and a missing start date leaves that part blank.
                val d = value as ExamTiming?
                collector.emit(d?.let {
                    SpannableStringBuilder().append("Your Exam Start Time : ")
                        .bold { append(d.startDateTime?.let { date -> formatDate("hh : mm a", date) } ?: "") }
                        .append('\n').append("Time Spent on the Exam : ")
                        .bold { append("${d.spentMinutes} mins") }

                } ?: "")
            }

        }
    }

    /** The submit button: the server's or the local answers, whichever has more time spent. */
    suspend fun submitExam() = autoSubmitOnTimeout()

    /** The submit button (the binding calls this). */
    fun onSubmitClicked() = launchRequest { submitButtonClicked() }

    override fun refresh() {}
}

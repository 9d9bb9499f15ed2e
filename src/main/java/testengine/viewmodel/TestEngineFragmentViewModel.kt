/*
 * Drives one exam attempt's question screen. On creation it asks the repository for the exam
 * state, then does one of three things: it signals that the exam was submitted, resumes a paper
 * from server or local data, or downloads a fresh paper and builds its answer state. Loaded data
 * goes into the shared utils object, which holds the current question, answer maps, sync and
 * timers; this class reads it back as LiveData, flows and one-shot Channel events for the fragment
 * and layout bindings. Separate coroutines format the remaining time and apply each Answer that
 * utils pushes. testEngineAnalytics is lateinit and must be assigned before any path that logs
 * analytics or starts a fresh paper.
 */
package testengine.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import testengine.utils.*
import app.base2.BaseViewModel
import app.exam.model.Answer
import app.exam.model.Section as ExamSection
import app.exam.model.ExamSnapshot
import app.exam.model.ExamStateHolder
import app.exam.model.Question
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import app.test.FeatureFlags
import app.test.TestEngineUtils
import com.solralor.testengine.models.stats.TestEngineStatsItem
import com.solralor.testengine.ui.TestEngineActivity
import exam.ExamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import testengine.navigation.NavigationOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.AppLogger
import network.unwrap as unwrapResponse
import optionui.OptionControllerBase
import retrofit2.Response
import app.apiresponse.ApiResponse
import testengine.analytics.TestEngineAnalytics
import testengine.options.GridOptionsInfo
import testengine.options.NormalOptionsInfo
import testengine.options.TextAnswerInfo
import testengine.ui.viewmodel.TestEngineViewModel
import tracing.Logger
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Receives option picks through OptionAnswerListener. It routes every save and navigation through
 * utils, then posts refreshed counts back to the screen.
 */
class TestEngineFragmentViewModel(
    dataManager: ExamRepository,
    val utils: TestEngineUtils,
    val testEngineActivityViewModel: TestEngineViewModel
) : BaseViewModel(
    dataManager
), OptionControllerBase.OptionAnswerListener {
    /**
     * Starting value handed to sessionTracker.start when a fresh paper begins.
     * getPreviousQuestionPaperData sets it to the downloaded paper's duration, and
     * paperFetchCoroutine is handed this view model.
     */
    var startTime = 0L
    override val dataManager: ExamRepository = dataManager
    /**
     * The admission number is fetched once, on first access, by blocking the calling thread. Every
     * later Answer reuses the cached value.
     */
    private val lazyUserId = lazy { runBlocking { dataManager.getAdmissionNumber() } }
    /**
     * True for both NO_TIMER and NO_TIMER_NO_SYNC. It is computed once at construction, so later
     * changes to utils.testConfig.fetchStatus are not reflected.
     */
    val isNoTimerMode = MutableStateFlow(false).apply {
        value = utils.testConfig.fetchStatus == TestEngineActivity.TestEngineDisplayType.NO_TIMER ||
                utils.testConfig.fetchStatus == TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC
    }
    /**
     * Each CONFLATED channel keeps only its newest undelivered value. Read through receiveAsFlow,
     * each value reaches one collector once.
     */
    val paperLoadedEvent = Channel<Unit>(Channel.CONFLATED)
    val isNextEnabled = MutableLiveData<Boolean>(false)
    val selectedAnswer = MutableLiveData<String>("")
    val clearResponseVisible = MutableLiveData<Boolean>(false)
    /**
     * Seeded with false so the first collector sees a value at once. If getExamState later reports
     * "submitted", true replaces any undelivered false.
     */
    val submittedEvent = Channel<Boolean>(Channel.CONFLATED).apply { trySend(false) }
    val summaryNavigationEvent = Channel<Boolean>(Channel.CONFLATED)
    val errorEvent = Channel<String>(Channel.CONFLATED)
    val answerLimitEvent = Channel<Unit>(Channel.CONFLATED)
    val startDownloadEvent = Channel<Unit>(Channel.CONFLATED)
    fun getCurrentQuestionFlow() = utils.currentQuestion.launchInScope(viewModelScope, null)
    /**
     * Maps raw question types to display labels. For example, "2 column grid" becomes "Grid
     * Select", any unrecognised type shows as "Single Select", and no current question gives an
     * empty string.
     */
    val questionTypeState = utils.currentQuestion.map { q ->
        when (q?.questionType) {
            null -> ""

            "Multi select" -> "Multi Select"

            "Numeric" -> "Numeric Answer"

            "2 column grid" -> "Grid Select"

            else -> "Single Select"
        }
    }.launchInScope(viewModelScope, "")
    val showSummaryEvent = Channel<Unit>(Channel.CONFLATED)
    val currentAnswer = MutableLiveData<Answer>()

    /**
     * A lastSyncTime of 0 is treated as no sync yet and maps to null; any other millisecond value
     * becomes a Date.
     */
    val remainingTimeState = utils.progressTracker.lastSyncTimeFlow.map { millis -> if (millis == 0L) null else Date(millis) }.launchInScope(viewModelScope, null)
    val timerRunning = utils.progressTracker.isSyncing

    /**
     * The first coroutine loads the paper. The second turns every remaining-time value from
     * sessionTracker into display text and stops the exam when it runs out.
     */
    init {
        safeLaunch {
            getExamStateAndStartDownloading()
        }
        AppLogger.d("safeLaunch")
        safeLaunch {
            AppLogger.d("safeLaunch remainingTimeSharedFlow.collectLatest")
            // Null values are skipped, so the text keeps its last value until a real time arrives.
            utils.sessionTracker.remainingTime.collect { remainingTime ->
                if (remainingTime != null) {
                    AppLogger.d("remainingTimeSharedFlow.collectLatest - $remainingTime")
                    AppLogger.e("onRemainingTimeChanged - $remainingTime")
                    // Stop syncing once less than two seconds are left
                    if (remainingTime < 2000L) {
                        // Stops further progress syncs in the last two seconds; the time-out step
                        // below runs separately.
                        utils.progressTracker.syncJob?.cancel(null)
                    }
                    // Zero or negative time marks the exam as over through utils.isTimeOver; the
                    // text below then shows "00 : 00".
                    if (remainingTime < 1L) {
                        AppLogger.e("remainingTime < 1")
                        utils.isTimeOver.value = true
                    }
                    val timeText: CharSequence = if (FeatureFlags.showStyledTimer) {
                        if (remainingTime < 1L) {
                            SpannableString("00 : 00")
                        } else {
                            // Whole minutes first, then the seconds left over. For example, 125000
                            // ms gives 2 minutes and 125000 − 120000 = 5000 ms, which is 5
                            // seconds.
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime - TimeUnit.MINUTES.toMillis(minutes))
                            val builder = SpannableStringBuilder()
                            val minutesBold = StyleSpan(Typeface.BOLD)
                            val minutesStart = builder.length
                            // The digits are 44 px and the unit words 28 px, because
                            // AbsoluteSizeSpan with one argument counts pixels. For 125000 ms the
                            // styled text reads "2 mins : 05 secs".
                            builder.append(minutes.toString(), AbsoluteSizeSpan(44), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // Bold is applied after appending, over exactly the characters just
                            // added, from the length recorded before the append.
                            builder.setSpan(minutesBold, minutesStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.append(" mins", AbsoluteSizeSpan(28), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val secondsBold = StyleSpan(Typeface.BOLD)
                            val secondsStart = builder.length
                            builder.append(String.format(" : %02d", seconds), AbsoluteSizeSpan(44), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            builder.setSpan(secondsBold, secondsStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            builder.append(" secs", AbsoluteSizeSpan(28), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        if (remainingTime >= 1L) {
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime - TimeUnit.MINUTES.toMillis(minutes))
                            // The plain form for 125000 ms is "2 : 05". Locale.ENGLISH keeps the
                            // digits ASCII.
                            String.format(Locale.ENGLISH, "%d : %02d", minutes, seconds)
                        } else {
                            "00 : 00"
                        }
                    }
                    // remainingTimeText is exposed by utils under a read-only type and written
                    // here through a cast. postValue makes the write legal from any thread.
                    @Suppress("UNCHECKED_CAST")
                    (utils.remainingTimeText as MutableLiveData<CharSequence>).postValue(timeText)
                }
            }
        }
    }

    val refreshEvent = Channel<Unit>(Channel.CONFLATED)
    /**
     * Filled by onRefreshStatsCount after every save, navigation or load.
     */
    val statsCount = MutableLiveData<List<TestEngineStatsItem>>()
    val isNoTimerNoSync = MutableStateFlow(false).apply {
        value = utils.testConfig.fetchStatus == TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC
    }
    val allAnswers = MutableLiveData<List<Answer>>(emptyList())

    /**
     * Applies each Answer from utils.answerChannel in order until the channel closes. An exception
     * is printed and rethrown, which ends this loop for good.
     */
    init {
        viewModelScope.launch {
            try {
                for (answer in utils.answerChannel) {
                    applyAnswer(answer)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * startDownloadEvent goes out first, so the screen shows its download state before the network
     * call. Alternate ids are preferred when set.
     */
    suspend fun getExamStateAndStartDownloading() {
        Logger.log("getExamStateAndStartDownloading", TAG)
        trySendCatching(startDownloadEvent,Unit)
        try {
            val examState: String = dataManager.getExamState(
                                                        utils.testConfig.alternateTestId ?: utils.testConfig.testId,
                                                        utils.testConfig.alternateDeliveryId ?: utils.testConfig.deliveryId,
                                                        utils.testConfig.testId,
                                                        utils.testConfig.deliveryId)
            AppLogger.e("getExamStateApiCallSuccess - $examState")
            // "submitted" only signals the screen, while "in_progress" and "started" rebuild saved
            // progress. Any other state resets the status to "not_started" and starts over.
            when(examState) {
                "submitted" -> trySendCatching(submittedEvent, true)
                "in_progress", "started" -> resumeQuestionPaper()
                else -> {
                    utils.testConfig.status = "not_started"
                    Logger.log("try", "aslkdfjaskldjf")
                    startDownloadingQuestionPaper()
                }
            }
        } catch (e: Exception) {
            Logger.log("catch", "aslkdfjaskldjf")
            AppLogger.e("getExamStateApiCallError - not_started")
            utils.testConfig.status = "not_started"
            startDownloadingQuestionPaper()
        }
    }

    /**
     * Builds the option UI for the question's type, prefilled with the answer utils holds for that
     * question number. A null question gives null; a null questionType throws.
     */
    fun createQuestionFragment(question: Question?): Fragment? {
        if (question == null) return null

        val answer = utils.getAnswer(question.questionNumber)
        return when (question.questionType!!) {
            QUESTION_TYPE_FILL_IN_THE_BLANK -> {
                TextAnswerInfo(
                    question.patternMask,
                    answer.answer,
                    null,
                    false
                )
            }
            QUESTION_TYPE_GRID_SELECT -> {
                GridOptionsInfo(
                    question.optionsGridTypeRowsList ?: emptyList(),
                    question.optionsGridTypeColumnsList ?: emptyList(),
                    false,
                    previousAnswer = answer.answer
                )
            }
            else -> {
                AppLogger.e("questionType - ${question.questionType}")
                // Every type other than numeric and grid goes here. Only "Multi select" turns
                // single-select off.
                NormalOptionsInfo(
                    isLatex = question.latexSyntaxEnabled,
                    isSingleSelect = question.questionType != QUESTION_TYPE_MULTI_SELECT,
                    optionList = question.optionsSelectTypeList ?: emptyList(),
                    showAnswer = false,
                    previousAnswer = answer.answer ?: ""
                )
            }
        }
    }

    /**
     * Rebuilds the exam from a downloaded paper plus saved answers. It returns null when the paper
     * has no sections or there are no answers; both callers apply !!, so null ends the resume
     * through the caller's error handling.
     */
    private fun getPreviousQuestionPaperData(
        testPaper: TestInfo,
        submitResponse: SubmitResponse
    ): ExamSnapshot? {
        Logger.log("getPreviousQuestionPaperData", TAG)
        val sectionList = testPaper.sectionList
        if (sectionList.isNullOrEmpty()) return null

        val previousDuration = submitResponse.timeTaken
        this@TestEngineFragmentViewModel.startTime = testPaper.duration
        // Duration minus time already spent. For example, a 3600000 ms paper with 600000 ms taken
        // gives 3000000, which resumeQuestionPaper uses as the timer start when no end time is
        // set.
        val lastSyncMillis = testPaper.duration - previousDuration

        val answers = submitResponse.answers
        if (answers.isNullOrEmpty()) return null

        val sectionsById = sectionList.associateBy { it.sectionId }
        val questionMap = mutableMapOf<String, Question>()

        // Indexes every question by responseIdentifier + questionId, the same key the answers
        // carry. A repeated key keeps the later question.
        for (section in sectionList) {
            val rawQuestions = section.questionList ?: continue

            for (question in rawQuestions) {
                // Paragraph questions are not indexed themselves. Each sub-question gets the
                // parent's paragraph text and is indexed in its place.
                if (question.questionType?.contains("Paragraph", ignoreCase = true) == true) {
                    question.subQuestionsList?.forEach { subQ ->
                        subQ.paragraph = question.paragraph
                        val key = subQ.responseIdentifier + subQ.questionId
                        questionMap[key] = subQ
                    }
                } else {
                    val key = question.responseIdentifier + question.questionId
                    questionMap[key] = question
                }
            }
        }

        val snapshot = ExamSnapshot().apply {
            sections = ArrayList(sectionList)
        }

        val questionsBySection = linkedMapOf<String, MutableList<Question>>()
        val answersById = linkedMapOf<Int, Answer>()
        val answeredById = linkedMapOf<Int, Answer>()
        val markedById = linkedMapOf<Int, Answer>()
        val unansweredById = linkedMapOf<Int, Answer>()
        val notVisitedById = linkedMapOf<Int, Answer>()
        val answeredMarkedById = linkedMapOf<Int, Answer>()
        val sectionsMapById = linkedMapOf<String, ExamSection>()

        // Stamps every saved answer with this attempt's test id and admission number. It also sets
        // the delivery id, but only when the config has a non-blank one.
        answers.forEach { answer ->
            answer.testId = submitResponse.testId
            answer.admissionNumber = lazyUserId.value
            if (utils.testConfig.deliveryId.isNotBlank()) {
                answer.deliveryId = utils.testConfig.deliveryId
            }
        }

        // Sorting by questionNo gives every linked map and per-section list question order.
        // Sections enter sectionsMapById in order of first appearance.
        answers.sortedBy { it.questionNo }
            .forEach { answer ->
                val section = sectionsById[answer.sectionId]!!
                sectionsMapById[answer.sectionId] = section

                answer.sectionName = section.sectionName

                // A null status throws. Any status not listed here is filed as unanswered.
                when (answer.status!!) {
                    "marked_for_review" -> markedById[answer.questionNo] = answer
                    "answered_and_marked_for_review" -> answeredMarkedById[answer.questionNo] =
                        answer

                    "answered" -> answeredById[answer.questionNo] = answer
                    "not_visited" -> notVisitedById[answer.questionNo] = answer
                    "not_answered" -> unansweredById[answer.questionNo] = answer
                    else -> {
                        unansweredById[answer.questionNo] = answer
                    }
                }

                answersById[answer.questionNo] = answer

                val key = answer.responseId + answer.questionId
                // Throws if no question matches the answer's key. The question is then renumbered
                // to the saved answer's number and cached under it.
                val question = questionMap[key]!!
                question.questionNumber = answer.questionNo

                utils.questionCache[question.questionNumber] = question

                questionsBySection
                    .getOrPut(answer.sectionId) { mutableListOf() }
                    .add(question)
            }

        with(snapshot) {
            this.questionsBySection = LinkedHashMap(questionsBySection)
            this.answersById = answersById
            this.answeredMarkedById = answeredMarkedById
            this.answeredById = answeredById
            this.markedById = markedById
            this.unansweredById = unansweredById
            this.notVisitedById = notVisitedById
            this.lastSyncMillis = lastSyncMillis
            this.sectionsById = sectionsMapById
            // remainingMillis holds the time already taken, while lastSyncMillis holds duration
            // minus that time.
            this.remainingMillis = previousDuration
        }

        return snapshot
    }


    /**
     * Returns the raw Retrofit response. Every caller unwraps it, and that step throws on failure.
     */
    private suspend fun downloadQuestionPaper(): Response<ApiResponse<TestInfo>> {
        return dataManager.downloadQuestionPaper(
            utils.testConfig.testId,
            utils.testConfig.deliveryId,
            utils.testConfig.testType,
            utils.testConfig.examCategory
        )
    }

    lateinit var testEngineAnalytics: TestEngineAnalytics

    /**
     * Sends the analytics navigation event before the screen event. testEngineAnalytics must
     * already be set.
     */
    fun navigateToSummaryScreen() {
        testEngineAnalytics.sendNavigationEvent(
            "testQuestionScreen",
            "testSummaryScreen",
            "submit"
        )

        Logger.log("navigateToSummaryScreen", TAG)
        trySendCatching(summaryNavigationEvent, false)
    }

    fun changeClearResponseVisibility(answer: String?) {
        Logger.log("changeClearResponseVisibility", TAG)
        // Visible only for a non-null, non-blank answer.
        clearResponseVisible.value = !answer.isNullOrBlank()
    }

    /** The option views report the answer text here. */
    override fun onOptionAnswered(answer: String) = setUserAnswer(answer)

    /**
     * Analytics are sent for every pick, including ones the limit check then rejects. Only a first
     * answer (non-blank while nothing is selected) is checked against the section's
     * maxAnsweredLimit; changing an existing selection skips the check.
     */
    fun setUserAnswer(answer: String) {
        val question = utils.currentQuestion.value ?: return
        val analytics = testEngineAnalytics
        val questionType = question.questionType ?: ""
        val params = HashMap<String, String>()
        analytics.addCommonParams(params)
        params["questionType"] = questionType
        params["questionAnswer"] = answer
        analytics.eventTracker.trackEvent(
            analytics.screenName,
            "click",
            "subNavigation",
            "optionClick",
            question.questionId,
            question.questionId,
            params,
            analytics.userAttributes
        )

        if (answer.isNotBlank() && selectedAnswer.value.isNullOrBlank()) {
            val currentSectionId = utils.currentSectionId.value
            val section = currentSectionId?.let { utils.sectionsById[it] }
            // A limit below 1 means no limit is enforced.
            if (section != null && section.maxAnsweredLimit >= 1) {
                val sectionQuestions = utils.questionsBySection[currentSectionId]
                var answeredCount = 0

                if (sectionQuestions != null && sectionQuestions.isNotEmpty()) {
                    for (question in sectionQuestions) {
                        // A question counts once, whether it is answered or answered and marked.
                        if (utils.answeredAnswers.containsKey(question.questionNumber) ||
                            utils.answeredMarkedAnswers.containsKey(question.questionNumber)
                        ) {
                            answeredCount++
                        }
                    }
                }

                // For example, with a limit of 5 and five questions already counted, a sixth pick
                // fires answerLimitEvent and is cleared instead of stored.
                if (section.maxAnsweredLimit <= answeredCount) {
                    trySendCatching(answerLimitEvent, Unit)
                    clearResponse()
                    return
                }
            }
        }
        Logger.log("setUserAnswer", TAG)
        selectedAnswer.value = answer
        changeClearResponseVisibility(answer)
    }

    /**
     * isNextEnabled carries the mark-for-review flag, taken from the pushed Answer.
     */
    private fun applyAnswer(answer: Answer) {
        Logger.log("setAnswer", TAG)
        currentAnswer.value = answer
        selectedAnswer.value = answer.answer
        isNextEnabled.value = answer.isMarkedForReview()
        changeClearResponseVisibility(answer.answer)
    }

    fun onPreviousButtonClicked() {
        Logger.log("onPreviousButtonClicked", TAG)
        // isNextEnabled starts as false, so !! holds unless null is set elsewhere.
        val isMarkedForReview = isNextEnabled.value!!
        utils.lastNavigationAction.value = "previousButton"
        // Saves the answer utils already holds for the current question, not the unsaved
        // selection, then moves back (false).
        utils.saveAndNavigate(utils.getAnswer(utils.getCurrentQuestionNo()).answer, isMarkedForReview, false)
        onRefreshStatsCount()
    }

    fun onSaveAndNextButtonClicked() {
        Logger.log("onSaveAndNextButtonClicked", TAG)
        val isMarkedForReview = isNextEnabled.value!!
        // On a landscape tablet the mark flag is forced off when saving.
        val markForReview = if (isTablet && isLandscape) false else isMarkedForReview
        val answer = selectedAnswer.value
        utils.lastNavigationAction.value = "saveAndNextButton"
        utils.saveAndNavigate(answer, markForReview, true)
        onRefreshStatsCount()
        // Tells the activity's view model after the counts refresh.
        trySendCatching(testEngineActivityViewModel.saveAndNextEvent,Unit)
    }

    fun onRefreshStatsCount() {
        Logger.log("onRefreshStatsCount", TAG)
        // postValue lets this run off the main thread.
        statsCount.postValue(utils.getStatsItems(isTablet && isLandscape))
        allAnswers.postValue(utils.allAnswersMap.values.toList())
    }

    suspend fun resumePaperFromApi(): ExamSnapshot {
        Logger.log("resumePaperFromApi", TAG)
        // Previous answers download in parallel with the paper. A non-success HTTP code or a body
        // status other than "success" throws IllegalStateException.
        val previousAnswerDeferred = viewModelScope.async {
            dataManager.downloadPreviousAnswerPaper(
                utils.testConfig.testId,
                utils.testConfig.deliveryId,
                utils.testConfig.testType,
                utils.testConfig.packageId,
                utils.testConfig.isActiveTest
            )
        }
        val questionPaperResponse = downloadQuestionPaper()
        val testPaper = questionPaperResponse.unwrapResponse()

        val previousAnswerResponse = previousAnswerDeferred.await()
        if (!previousAnswerResponse.isSuccessful) throw IllegalStateException()

        val submitResponse = previousAnswerResponse.body()!!
        if (submitResponse.status != "success") throw IllegalStateException()

        return getPreviousQuestionPaperData(testPaper, submitResponse)!!
    }

    /**
     * Uses the locally stored progress instead of the server's. A missing local record throws at
     * !!.
     */
    suspend fun resumePaperFromDatabase(): ExamSnapshot {
        Logger.log("resumePaperFromDatabase", TAG)
        val localDataDeferred = viewModelScope.async {
            dataManager.getSyncUserModelOfParticularTest(
                utils.testConfig.testId,
                utils.testConfig.deliveryId
            )
        }

        val questionPaperResponse = downloadQuestionPaper()
        val testPaper = questionPaperResponse.unwrapResponse()

        val localSubmitResponse = localDataDeferred.await()

        return getPreviousQuestionPaperData(testPaper, localSubmitResponse!!)!!
    }


    override fun refresh() {
        safeLaunch {
        }
    }

    suspend fun resumeQuestionPaper() {
        Logger.log("resumeQuestionPaper", TAG)
        try {
            val timeTaken = dataManager.getSpentTime(
                utils.testConfig.testId,
                utils.testConfig.deliveryId
            )

            // Local data is used only when the recorded spent time is non-zero and at least
            // thresholdMillis. For example, a threshold of 60000 with 90000 spent reads the
            // database, while 0 spent goes to the API.
            val paperData = if (timeTaken != 0L && timeTaken >= utils.testConfig.thresholdMillis)
                resumePaperFromDatabase()
            else
                resumePaperFromApi()

            Logger.log("resumeQuestionPaperSuccess", TAG)
            // A fresh local sync record with zero time taken is written before the screen is told
            // the paper is loaded.
            saveSyncUserAnswerModelInDatabase()
            trySendCatching(paperLoadedEvent,Unit)
            testEngineActivityViewModel.isPaperLoaded.value = true

            val endTime = utils.testConfig.endTime
            // Without an end time, the timer resumes from the snapshot's lastSyncMillis. With one,
            // it starts from endTime minus now: an end ten minutes ahead gives 600000.
            // NO_TIMER_NO_SYNC starts no timer either way, and the last argument is true only for
            // NORMAL.
            if (endTime == null) {
                val fetchStatus = utils.testConfig.fetchStatus
                if (fetchStatus != TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC) {
                    utils.sessionTracker.start(
                        paperData.lastSyncMillis,
                        utils.testConfig.timerIntervalMillis,
                        fetchStatus == TestEngineActivity.TestEngineDisplayType.NORMAL
                    )
                }
            } else {
                if (utils.testConfig.fetchStatus != TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC) {
                    val remainingTime = endTime.time - System.currentTimeMillis()

                    utils.sessionTracker.start(
                        remainingTime,
                        utils.testConfig.timerIntervalMillis,
                        utils.testConfig.fetchStatus == TestEngineActivity.TestEngineDisplayType.NORMAL
                    )
                }
            }

            // The snapshot reaches utils after the timer starts and after the loaded event is
            // sent.
            utils.setPreviousQuestionPaperData(paperData)

            onRefreshStatsCount()
        } catch (e: Exception) {
            AppLogger.e(e)
            Logger.log("resumeQuestionPaperError " + e.message, TAG)
            // A null message is sent as the text "null".
            trySendCatching(errorEvent,e.message.toString())
            testEngineActivityViewModel.isPaperLoaded.value = false
        }
    }

    private suspend fun saveSyncUserAnswerModelInDatabase() {
        Logger.log("saveSyncUserAnswerModelInDatabase", TAG)
        // Starts the local sync record for this test and delivery with zero time taken.
        val submitResponse = SubmitResponse().apply {
            timeTaken = 0L
            testId = utils.testConfig.testId
            deliveryId = utils.testConfig.deliveryId
            examCategory = utils.testConfig.examCategory
        }
        dataManager.saveSyncUserAnswerModel(submitResponse)
    }


    /**
     * Order matters here. The steps are: connectivity check, download, local record, state built
     * off the main thread, data into utils, first sync, status "in_progress", initial values,
     * timer, counts, then the loaded events. Any failure goes to handleError and errorEvent, and
     * marks the paper as not loaded.
     */
    suspend fun startDownloadingQuestionPaper() {
        try {
            Logger.log("startDownloadingQuestionPaper", TAG)
            checkInternetConnection(true)
            val response = downloadQuestionPaper()
            val testPaperData = response.unwrapResponse()

            saveSyncUserAnswerModelInDatabase()

            // Building ExamStateHolder runs on Dispatchers.Default. paperFetchCoroutine receives
            // this view model.
            val examStateHolder = withContext(Dispatchers.Default) {
                paperFetchCoroutine(testPaperData, this@TestEngineFragmentViewModel)
            }
            utils.setQuestionPaperData(examStateHolder)

            utils.progressTracker.callSyncApi()

            changeExamStatusInDatabase()

            Logger.log("startDownloadingQuestionPaper", "aslkdfjaskldjf")

            utils.postInitialValues(true)

            val fetchStatus = utils.testConfig.fetchStatus
            if (fetchStatus != TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC)
                utils.sessionTracker.start(
                    startTime,
                    utils.testConfig.timerIntervalMillis,
                    fetchStatus == TestEngineActivity.TestEngineDisplayType.NORMAL
                )
            onRefreshStatsCount()
            trySendCatching(paperLoadedEvent,Unit)
            testEngineActivityViewModel.isPaperLoaded.value = true
            Logger.log("startDownloadingQuestionPaperSuccess", TAG)
        } catch (e: Exception) {
            Logger.log("startDownloadingQuestionPaperError " + e.message, TAG)
            handleError(e, false)
            trySendCatching(errorEvent,e.message.toString())
            testEngineActivityViewModel.isPaperLoaded.value = false
        }
    }

    /**
     * Numbers questions by arrival, so it must be called once per question in paper order. With
     * three answers already held, the new one becomes question 4.
     */
    fun createAnswer(
        section: ExamSection,
        question: Question,
        testId: String,
        deliveryId: String,
        stateHolder: ExamStateHolder
    ) {
        val questionNumber = stateHolder.answers.size + 1
        var status = question.questionStatus
        // A null or empty status from the paper counts as "not_visited". Such answers are also
        // recorded in notVisitedAnswers.
        if (TextUtils.isEmpty(status)) {
            status = "not_visited"
        }
        val answer = Answer()
        answer.answer = ""
        answer.questionId = question.questionId
        answer.questionNo = questionNumber
        answer.questionType = question.questionType
        answer.responseId = question.responseIdentifier.orEmpty()
        answer.sectionId = section.sectionId
        answer.sectionName = section.sectionName
        answer.status = status
        answer.testId = testId
        answer.deliveryId = deliveryId
        answer.admissionNumber = lazyUserId.value
        stateHolder.answers[questionNumber] = answer
        utils.questionCache[questionNumber] = question
        if ("not_visited" == status) {
            stateHolder.notVisitedAnswers[question.questionNumber] = answer
        }
    }

    /**
     * Sets "in_progress" in three places: the analytics test details, the repository (alternate
     * ids first), and the tracked "exam_started" event.
     */
    private suspend fun changeExamStatusInDatabase() {
        Logger.log("changeExamStatusInDatabase", TAG)
        testEngineAnalytics.testDetails?.status = "in_progress"

        dataManager.changeExamStatus(
            utils.testConfig.alternateTestId ?: utils.testConfig.testId,
            utils.testConfig.alternateDeliveryId ?: utils.testConfig.deliveryId,
            utils.testConfig.testId,
            utils.testConfig.deliveryId,
            "in_progress",
        )
        testEngineAnalytics.trackTestAttempted("exam_started", null)
    }

    /**
     * Fires showSummaryEvent, hides the clear button and saves an empty answer. The current
     * question's mark-for-review flag is kept.
     */
    fun clearResponse() {
        trySendCatching(showSummaryEvent,Unit)
        changeClearResponseVisibility(null)
        utils.saveAnswer("",utils.getAnswer(utils.getCurrentQuestionNo()).isMarkedForReview())
    }

    override fun onCleared() {
        super.onCleared()
        Logger.log("onCleared", TAG)
        // Stops the session timer so it does not outlive the screen.
        utils.sessionTracker.timer.cancel()
    }

    /** The question screen reads these events and members under the following names. */
    val showPaperDownloadEvent get() = startDownloadEvent.receiveAsFlow().map { true }
    /**
     * Each read builds a new flow over the same channel. Collectors share its values rather than
     * each receiving every one.
     */
    val paperDownloadedEvent get() = paperLoadedEvent.receiveAsFlow()
    val navigateToSummary get() = summaryNavigationEvent.receiveAsFlow()
    val isSubmitting get() = utils.isSubmitting
    val activityViewModel get() = testEngineActivityViewModel
    /** The overview arrow and the palette ask for the question list through this. */
    val navigationEvents = MutableSharedFlow<NavigationOptions>(extraBufferCapacity = 1)
    val navigateToQuestionsEvent get() = navigationEvents
    val showToastEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** The question screen's bindings read these under the following names. */
    val analytics get() = testEngineAnalytics
    @JvmField
    val currentAttempt = currentAnswer
    /** The tablet layout's binding reads these under the following names. */
    @JvmField
    val statusMessage = questionTypeState
    @JvmField
    val lastSyncTime = remainingTimeState
    @JvmField
    val syncInfoHidden = isNoTimerNoSync
    @JvmField
    val isSyncing = utils.progressTracker.isSyncing
    @JvmField
    val timerHidden = isNoTimerMode
    fun getCurrentQuestion() = getCurrentQuestionFlow()
    fun getOptionsFragment(question: Question?) = createQuestionFragment(question)

    /** Mark for review (toggled on isNextEnabled): the answer is saved with the new mark and the counts refresh. */
    fun saveQuestionStatus() {
        // A null isNextEnabled counts as not marked.
        utils.saveAnswer(selectedAnswer.value, isNextEnabled.value == true)
        onRefreshStatsCount()
    }

    /** A question in the palette: it is shown. */
    fun onQuestionClicked(answer: Answer) = utils.onQuestionClick(answer.questionNo, answer.sectionId)

    /** A status in the palette's header: the question list opens. */
    fun onQuestionStatItemClicked(item: TestEngineStatsItem) {
        navigationEvents.tryEmit(NavigationOptions(false, true, false))
    }

    /**
     * These strings must equal the raw questionType values from the paper. questionTypeState
     * matches the same literals.
     */
    companion object {
        const val TAG = "TestEngineFragmentViewModel"

        const val QUESTION_TYPE_FILL_IN_THE_BLANK = "Numeric"
        const val QUESTION_TYPE_MULTI_SELECT = "Multi select"
        const val QUESTION_TYPE_GRID_SELECT = "2 column grid"
    }
}

/*
 * Runs one exam session in memory: it keeps the paper's answers filed by status, walks the
 * questions section by section, times each question and writes answers to the repository. A paper
 * is loaded with setQuestionPaperData or setPreviousQuestionPaperData. postInitialValues then
 * opens the first section, schedules syncing and stores all answers; setPreviousQuestionPaperData
 * makes that call itself. Navigation runs through questionIterator and showQuestion, which set
 * currentQuestion and send the question's Answer to navigationChannel. saveAnswer moves an answer
 * between the five status maps, credits the elapsed time and persists it, while many members are
 * aliases that expose the same state to bindings under other names.
 */
package app.test

import android.os.SystemClock
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import androidx.work.await
import app.base.utils.CountdownTimer
import app.base.utils.scope as applicationScope
import testengine.utils.*
import exam.ExamRepository
import app.exam.model.Answer
import app.exam.model.Section as ExamSection
import app.exam.model.ExamSnapshot
import app.exam.model.ExamStateHolder
import app.exam.model.Question
import app.exam.model.SubmitResponse
import app.exam.model.ExamConfig as TestConfig
import app.logging.logException
import app.logging.logMessage
import app.logging.logger
import app.reporting.AppLogger
import com.solralor.testengine.models.stats.TestEngineStatsItem
import com.solralor.testengine.ui.TestEngineActivity
import com.solralor.testengine.worker.AutoSubmitWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * One instance carries one paper's session. Its maps, the iterator and the clock are plain mutable
 * fields shared by every method below, and only the repository writes are moved to Dispatchers.IO.
 */
class TestEngineUtils(
    private val dataManager: ExamRepository,
    val testConfig: TestConfig,
    val syncManager: TestEngineSyncManager,
) {
    var isTimerEnabled = false
    /**
     * Total milliseconds spent on the paper. updateTimeSpent adds to it, setQuestionPaperData
     * resets it to 0 and a snapshot restores it.
     */
    var timeSpent: Long = 0L
    /**
     * elapsedRealtime reading at the last time credit. -1 means the clock has not started, and
     * showQuestion starts it when the first question is shown.
     */
    var lastTickTime = -1L
    val isSubmitting = MutableStateFlow(false)
    /**
     * Question lists keyed by section id, in insertion order; navigation reads the list for the id
     * in currentSectionId.
     */
    var questionsBySection: LinkedHashMap<String, List<Question>> = linkedMapOf()
    /**
     * Cursor into the current section's list. A ListIterator sits between elements, so the
     * question on screen is just before the cursor after next() and just after it after
     * previous().
     */
    var questionIterator: ListIterator<Question> = emptyList<Question>().listIterator()

    /**
     * saveAnswer and markCurrentAsNotAnswered keep each question number in the map that matches
     * its Answer.status, removing it from the old map before adding it to the new one.
     * getStatsItems counts these maps by size.
     */
    var notVisitedAnswers = linkedMapOf<Int, Answer>()
    var notAnsweredAnswers = linkedMapOf<Int, Answer>()
    var answeredAnswers = linkedMapOf<Int, Answer>()
    var markedForReviewAnswers = linkedMapOf<Int, Answer>()
    var answeredMarkedAnswers = linkedMapOf<Int, Answer>()

    /**
     * Every Answer by question number. getAnswer2 throws when a number is missing, so the shown
     * question must have an entry here.
     */
    var allAnswers = linkedMapOf<Int, Answer>()
    val questionCache = SparseArray<Question>()

    /**
     * Created with the map instances present at construction. Replacing the maps in the setters
     * does not change what these hold until the next postValue.
     */
    val answeredMarkedLiveData = MutableLiveData<LinkedHashMap<Int, Answer>>(answeredMarkedAnswers)
    val markedLiveData = MutableLiveData<LinkedHashMap<Int, Answer>>(markedForReviewAnswers)
    val allAnswersLiveData = MutableLiveData<LinkedHashMap<Int, Answer>>(allAnswers)

    /**
     * null until showQuestion runs. getCurrentQuestionNo turns null into 0, which saveAnswer,
     * showQuestion and saveCurrentAnswer treat as no question shown.
     */
    val currentQuestion = MutableStateFlow<Question?>(null)
    /**
     * Written with postValue, so a read of value right afterwards can still return the old id
     * until the posted update runs on the main thread.
     */
    val currentSectionId = MutableLiveData<String?>()

    /**
     * True when the last step on questionIterator was next(); the iterate methods use it to take
     * one extra step when the direction changes.
     */
    var isMovingForward = true

    /**
     * onQuestionClick sets this on every click, before checking whether the question changes.
     */
    val clickEvent = MutableLiveData<String?>(null)
    /**
     * false from the start of saveAnswer until a repository write finishes; buttonsEnabled exposes
     * this same LiveData.
     */
    val answerSaved = MutableLiveData(true)

    var sections = listOf<ExamSection>()
    /**
     * Sections keyed by id. getNextSectionId and getPreviousSectionId use the ordered list in
     * sections instead.
     */
    var sectionsById = linkedMapOf<String, ExamSection>()

    // Channel for showQuestion events
    val navigationChannel = Channel<Answer>(Channel.CONFLATED)

    val sessionTracker = CountdownTimer()

    val title = MutableLiveData<CharSequence>("")
    val remainingTimeText = MutableLiveData<CharSequence>()
    /**
     * Written by track with the name of the button that moved to another question.
     */
    val lastNavigationAction = MutableLiveData<String?>()
    val isTimeOver = MutableStateFlow(false)
    /** Time over sends the paper to the summary screen as an auto-submit. */
    val autoSubmitEvent = isTimeOver.filter { it }
    /**
     * Read-only aliases: each getter returns the same object as its source, so a change through
     * one name is seen through the other.
     */
    val progressTracker get() = syncManager
    val answerChannel get() = navigationChannel
    val allAnswersMap get() = allAnswers
    /**
     * getAnswer and getAnswerAt both forward to getAnswer2, so they throw for an unknown question
     * number.
     */
    fun getAnswer(questionNo: Int) = getAnswer2(questionNo)
    val answerStatusLiveData get() = allAnswersLiveData
    val application get() = dataManager.applicationContext
    fun workTag() = buildAutoSubmitWorkerTag()
    val timerManager get() = sessionTracker
    /** The question with this number (as numbered when the paper was loaded). */
    fun getQuestion(questionNo: Int): Question = questionCache[questionNo]
    /** Emits true when the question list should close (nothing asks for it yet). */
    val toggleFlow = MutableStateFlow(false)
    /** Warnings for the question screen (shown as a toast). */
    val showWarningDialog = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Before the summary: the current question's time and answer are saved and the counts posted. */
    fun refresh() {
        // saveCurrentAnswer credits time and persists only once the clock has started and a
        // question is shown.
        saveCurrentAnswer()
        allAnswersLiveData.postValue(allAnswers)
    }
    /** Time over while the summary is shown submits at once. */
    val flow get() = isTimeOver
    /**
     * Reads and writes go straight to lastTickTime.
     */
    var mLastTickTime: Long
        get() = lastTickTime
        set(value) { lastTickTime = value }
    /** The app went to the background: the current question's time and answer are saved. */
    fun pause() = saveCurrentAnswer()
    /** The answers of the paper as the model that submit-user-answers takes. */
    suspend fun submitAnswers(): SubmitResponse = getSyncUserAnswerModel()

    /**
     * Set once from testConfig.type at construction.
     */
    val isNormalMode = MutableStateFlow(testConfig.type == TestEngineActivity.TestEngineDisplayType.NORMAL)
    /** The syllabus binding re-binds the paper header when the mode changes (it reads the flow as `admin`). */
    @JvmField
    val admin = isNormalMode
    /** The tablet question binding reads these under the following names. */
    @JvmField
    val syncController = syncManager
    @JvmField
    val buttonsEnabled = answerSaved
    @JvmField
    val examConfig = testConfig
    /**
     * The instance itself, so bindings can call track through this name.
     */
    @JvmField
    val actionTracker = this
    /** Records the button that moved to another question (lastNavigationAction). */
    fun track(action: String) {
        lastNavigationAction.value = action
    }
    fun getAnswerAt(questionNo: Int) = getAnswer2(questionNo)

    /**
     * Opens a section at its first question (forward) or at its last question (not forward).
     */
    fun navigateToSection(
        sectionId: String,
        forward: Boolean,
    ) {
        // An unknown section id does nothing.
        val questions = questionsBySection[sectionId] ?: return

        // Already in this section: the question and the iterator stay as they are.
        if (currentSectionId.value == sectionId) {
            return
        }
        currentSectionId.postValue(sectionId)

        // An empty section still becomes current, but no question is shown.
        if (questions.isEmpty()) return

        // Going backward starts the cursor at size - 1, so the following next() returns the last
        // question. With 4 questions, listIterator(3) and next() give index 3 and leave the cursor
        // at 4.
        questionIterator = questions.listIterator(if (forward) 0 else questions.size - 1)
        if (questionIterator.hasNext()) {
            showQuestion(questionIterator.next())
            // The step taken was next() whichever way the section was entered, so isMovingForward
            // is true.
            isMovingForward = true
            // Opening a question turns not_visited into not_answered.
            markCurrentAsNotAnswered()
        }
    }

    /**
     * Restores a saved session, including the total time spent, and then opens navigation with
     * initNavigation false.
     */
    suspend fun setPreviousQuestionPaperData(snapshot: ExamSnapshot) {
        sections = snapshot.sections
        sectionsById = snapshot.sectionsById
        allAnswers = snapshot.allAnswers
        questionsBySection = snapshot.questionsBySection
        notAnsweredAnswers = snapshot.notAnsweredAnswers
        answeredAnswers = snapshot.answeredAnswers
        answeredMarkedAnswers = snapshot.answeredMarkedAnswers
        markedForReviewAnswers = snapshot.markedForReviewAnswers
        notVisitedAnswers = snapshot.notVisitedAnswers

        // Time continues from the stored total rather than from 0.
        timeSpent = snapshot.timeSpent

        allAnswersLiveData.postValue(allAnswers)
        logger(this@TestEngineUtils::setPreviousQuestionPaperData.name, "aslkdfjaskldjf")
        // With initNavigation false, postInitialValues passes 0 to reScheduleSyncApi instead of
        // the configured interval.
        postInitialValues(initNavigation = false)
    }

    /**
     * Loads a fresh paper with time at 0. Unlike setPreviousQuestionPaperData it does not call
     * postInitialValues, so the caller has to.
     */
    fun setQuestionPaperData(questionPaperData: ExamStateHolder) {
        sections = questionPaperData.sections
        sectionsById = questionPaperData.sectionsById
        allAnswers = questionPaperData.allAnswers
        questionsBySection = questionPaperData.questionsBySection
        notAnsweredAnswers = questionPaperData.notAnsweredAnswers
        answeredAnswers = questionPaperData.answeredAnswers
        answeredMarkedAnswers = questionPaperData.answeredMarkedAnswers
        markedForReviewAnswers = questionPaperData.markedForReviewAnswers
        notVisitedAnswers = questionPaperData.notVisitedAnswers
        timeSpent = 0L
        allAnswersLiveData.postValue(allAnswers)
    }

    /**
     * Files the current question's answer under a new status from the text and the review flag,
     * then credits time and persists it. Example: question 5 has been answered "B";
     * saveAnswer(null, true) removes it from answeredAnswers and puts it in markedForReviewAnswers
     * with status marked_for_review and an empty answer.
     */
    fun saveAnswer(
        answerText: String?,
        isForReview: Boolean,
    ) {
        // No question shown yet, so there is nothing to save.
        if (getCurrentQuestionNo() == 0) {
            return
        }

        // Cleared here and set back by the IO coroutine in saveAnswerInDB.
        answerSaved.postValue(false)

        // The old status decides which map loses the entry; a status outside the five named ones
        // leaves every map unchanged.
        val statusOfThisQuestion = getAnswer2(getCurrentQuestionNo()).status
        // Remove the question from the map of its old status
        when (statusOfThisQuestion) {
            "not_visited" -> this@TestEngineUtils.notVisitedAnswers.remove(getCurrentQuestionNo())
            "answered" -> this@TestEngineUtils.answeredAnswers.remove(getCurrentQuestionNo())
            "marked_for_review" -> {
                // The marked maps post their LiveData on removal too, so observers see the entry
                // leave.
                this@TestEngineUtils.markedForReviewAnswers.remove(getCurrentQuestionNo())
                this@TestEngineUtils.markedLiveData.postValue(this@TestEngineUtils.markedForReviewAnswers)
            }
            "answered_and_marked_for_review" -> {
                this@TestEngineUtils.answeredMarkedAnswers.remove(getCurrentQuestionNo())
                this@TestEngineUtils.answeredMarkedLiveData.postValue(this@TestEngineUtils.answeredMarkedAnswers)
            }
            "not_answered" -> this@TestEngineUtils.notAnsweredAnswers.remove(getCurrentQuestionNo())
            else -> Unit
        }
        // File the answer under its new status
        when {
            // null and "" are treated the same, as no answer text.
            answerText == null || answerText == "" -> {
                if (isForReview) {
                    val answer = getAnswer2(getCurrentQuestionNo())
                    answer.status = "marked_for_review"
                    // Any earlier text is cleared, even when only marking for review.
                    answer.answer = ""
                    answer.updated = true
                    this@TestEngineUtils.markedForReviewAnswers.put(getCurrentQuestionNo(), answer)
                    this@TestEngineUtils.allAnswers.put(getCurrentQuestionNo(), answer)
                    this@TestEngineUtils.markedLiveData.postValue(this@TestEngineUtils.markedForReviewAnswers)
                    this@TestEngineUtils.allAnswersLiveData.postValue(this@TestEngineUtils.allAnswers)
                } else {
                    val answer = getAnswer2(getCurrentQuestionNo())
                    answer.answer = ""
                    answer.status = "not_answered"
                    answer.updated = true
                    this@TestEngineUtils.notAnsweredAnswers.put(getCurrentQuestionNo(), answer)
                    this@TestEngineUtils.allAnswers.put(getCurrentQuestionNo(), answer)
                    this@TestEngineUtils.allAnswersLiveData.postValue(this@TestEngineUtils.allAnswers)
                }
            }

            // Text is present and flagged for review.
            isForReview -> {
                val answer = getAnswer2(getCurrentQuestionNo())
                answer.answer = answerText
                answer.status = "answered_and_marked_for_review"
                answer.updated = true
                this@TestEngineUtils.answeredMarkedAnswers.put(getCurrentQuestionNo(), answer)
                this@TestEngineUtils.allAnswers.put(getCurrentQuestionNo(), answer)
                this@TestEngineUtils.answeredMarkedLiveData.postValue(this@TestEngineUtils.answeredMarkedAnswers)
                this@TestEngineUtils.allAnswersLiveData.postValue(this@TestEngineUtils.allAnswers)
            }

            else -> {
                // Text is present without the review flag.
                val answer = getAnswer2(getCurrentQuestionNo())

                answer.answer = answerText
                answer.status = "answered"
                answer.updated = true
                this@TestEngineUtils.answeredAnswers.put(getCurrentQuestionNo(), answer)
                this@TestEngineUtils.allAnswers.put(getCurrentQuestionNo(), answer)
                this@TestEngineUtils.allAnswersLiveData.postValue(this@TestEngineUtils.allAnswers)
            }
        }

        // The time since the last tick goes to this question before the write, so the stored
        // spentTime includes it.
        updateTimeSpent()
        saveAnswerInDB(getAnswer2(getCurrentQuestionNo()))
    }

    /**
     * Builds the submit payload from every answer in allAnswers insertion order, the total
     * timeSpent and the ids in testConfig. The platform comes from the repository, which is why
     * this suspends.
     */
    suspend fun getSyncUserAnswerModel(): SubmitResponse =
        SubmitResponse().apply {
            answers = allAnswers.values.toList()
            this.examModelId = testConfig.examModelId
            this.deliveryId = testConfig.deliveryId
            this.timeTaken = timeSpent
            this.testId = testConfig.testId
            this.packageId = testConfig.packageId
            this.examCategory = testConfig.examCategory
            this.platform = dataManager.getPlatform()
        }

    fun getUserId(): String? = testConfig.userId.value

    /**
     * sectionNavigation true gives the five status counts in section order without a total. false
     * gives six items led by all_questions, the size of allAnswers, in a different order.
     */
    fun getStatsItems(sectionNavigation: Boolean): List<TestEngineStatsItem> {
        if (sectionNavigation) {
            return this@TestEngineUtils.getSectionStats()
        } else {
            return buildStatsList(
                totalAll = this@TestEngineUtils.allAnswers.size,
                totalAnswered = this@TestEngineUtils.answeredAnswers.size,
                totalNotAnswered = this@TestEngineUtils.notAnsweredAnswers.size,
                totalNotVisited = this@TestEngineUtils.notVisitedAnswers.size,
                totalAnsweredAndMarked = this@TestEngineUtils.answeredMarkedAnswers.size,
                totalMarked = this@TestEngineUtils.markedForReviewAnswers.size,
            )
        }
    }

    /**
     * Counts come from the status map sizes for the whole paper, not for one section.
     */
    fun getSectionStats(): List<TestEngineStatsItem> {
        val totalAnswered = this@TestEngineUtils.answeredAnswers.size
        val totalNotAnswered = this@TestEngineUtils.notAnsweredAnswers.size
        val totalNotVisited = this@TestEngineUtils.notVisitedAnswers.size
        val totalAnsweredAndMarked = this@TestEngineUtils.answeredMarkedAnswers.size
        val totalMarked = this@TestEngineUtils.markedForReviewAnswers.size

        return listOf(
            TestEngineStatsItem(
                id = "not_visited",
                label = "Not Visited",
                text = totalNotVisited,
            ),
            TestEngineStatsItem(
                id = "not_answered",
                label = "Not Answered",
                text = totalNotAnswered,
            ),
            TestEngineStatsItem(
                id = "answered",
                label = "Answered",
                text = totalAnswered,
            ),
            TestEngineStatsItem(
                id = "marked_for_review",
                label = "Marked for review",
                text = totalMarked,
            ),
            TestEngineStatsItem(
                id = "answered_and_marked_for_review",
                label = "Answered & Marked for review",
                text = totalAnsweredAndMarked,
            ),
        )
    }

    /** The status counts of the given answers (one section's), in the section-mode order. */
    fun getSectionStats(answers: List<Answer>): List<TestEngineStatsItem> =
        listOf(
            "not_visited" to "Not Visited",
            "not_answered" to "Not Answered",
            "answered" to "Answered",
            "marked_for_review" to "Marked for review",
            "answered_and_marked_for_review" to "Answered & Marked for review",
        ).map { (status, name) -> TestEngineStatsItem(answers.count { it.status == status }, name, status) }

    /**
     * 0 stands for no question shown.
     */
    fun getCurrentQuestionNo(): Int = currentQuestion.value?.questionNumber ?: 0

    /**
     * Example with [q1, q2, q3], where q2 was shown by previous() and the cursor is at 1:
     * isMovingForward is false, so one next() skips q2 and the following next() shows q3.
     */
    fun iterateToNextQuestion() {
        if (isMovingForward == false) {
            if (questionIterator.hasNext()) {
                questionIterator.next()
            }
        }
        isMovingForward = true
        // At the end of a section the walk continues in the next section, wrapping from the last
        // section to the first.
        if (questionIterator.hasNext()) {
            showQuestion(questionIterator.next())
            markCurrentAsNotAnswered()
        } else {
            logger(this@TestEngineUtils::iterateToNextQuestion.name, "aslkdfjaskldjf")
            // navigateToSection ignores an id equal to the current section, so with a single
            // section the walk stays on its last question.
            navigateToSection(getNextSectionId(), forward = true)
        }
    }

    /**
     * Example: q2 was shown by next() and the cursor is at 2. The first previous() returns q2
     * again and is dropped, and the second previous() shows q1.
     */
    fun iterateToPreviousQuestion() {
        if (isMovingForward == true) {
            if (questionIterator.hasPrevious()) {
                questionIterator.previous()
            }
        }
        isMovingForward = false
        if (questionIterator.hasPrevious()) {
            showQuestion(questionIterator.previous())
            markCurrentAsNotAnswered()
        } else {
            logger(this@TestEngineUtils::iterateToPreviousQuestion.name, "aslkdfjaskldjf")

            // At the start of a section the walk goes to the previous section's last question,
            // wrapping from the first section to the last.
            navigateToSection(getPreviousSectionId(), forward = false)
        }
    }

    /**
     * Does not credit time to the question being left; callers that need that run saveAnswer or
     * updateTimeSpent first.
     */
    fun showQuestion(question: Question) {
        // The clock starts with the first shown question, so time before that is not counted.
        if (getCurrentQuestionNo() == 0) {
            lastTickTime = android.os.SystemClock.elapsedRealtime()
        }

        currentQuestion.value = question

        // navigationChannel is conflated, so a receiver that falls behind gets only the latest
        // Answer.
        sendValue(navigationChannel, getAnswer2(getCurrentQuestionNo()))
    }

    /**
     * Looks up by question number. A missing number fails the !! and is logged with that number
     * before the exception is rethrown to the caller.
     */
    fun getAnswer2(questionNo: Int): Answer =
        try {
            allAnswers[questionNo]!!
        } catch (e: Exception) {
            AppLogger.log("getAnswer() - questionNo : $questionNo")
            logMessage("getAnswer() - questionNo : $questionNo")
            throw e
        }

    /**
     * Runs each time a question is shown. Only not_visited changes, and every other status is kept
     * as it is.
     */
    fun markCurrentAsNotAnswered() {
        val statusOfThisQuestion = getAnswer2(getCurrentQuestionNo()).status

        val answer = getAnswer2(getCurrentQuestionNo())

        when (statusOfThisQuestion) {
            "not_visited" -> {
                notVisitedAnswers.remove(getCurrentQuestionNo())
                answer.status = "not_answered"
                answer.updated = true
                // The same Answer object moves into notAnsweredAnswers and is then written with
                // pendingSync set.
                this@TestEngineUtils.notAnsweredAnswers.put(getCurrentQuestionNo(), answer)
                this@TestEngineUtils.allAnswers.put(getCurrentQuestionNo(), answer)
                saveAnswerInDB(answer)
            }

            "not_answered" -> Unit
            "answered" -> Unit
            "marked_for_review" -> Unit
            "answered_and_marked_for_review" -> Unit
            else -> Unit
        }
    }

    /**
     * Order matters: navigation first opens the first section, since currentSectionId is still
     * null on a fresh load; then syncing is scheduled, and then every answer is stored in one
     * insert.
     */
    suspend fun postInitialValues(initNavigation: Boolean) {
        logger(this@TestEngineUtils::postInitialValues.name, "aslkdfjaskldjf")
        navigateToSection(getNextSectionId(), forward = true)

        // The interval is copied from testConfig into syncManager before it is read back.
        syncManager.syncIntervalMillis = testConfig.syncInterval
        val intervalMillis = syncManager.syncIntervalMillis

        // initNavigation true schedules with the configured interval, and false schedules with 0.
        if (initNavigation) {
            syncManager.reScheduleSyncApi(intervalMillis)
        } else {
            syncManager.reScheduleSyncApi(0L)
        }

        // toMutableList makes a new list, but the Answer objects in it are the same ones the maps
        // hold.
        dataManager.insertAllAnswers(allAnswers.values.toMutableList())
    }

    /**
     * Used on pause and before the summary. It credits the elapsed time and persists the current
     * answer without changing its status.
     */
    fun saveCurrentAnswer() {
        // Nothing is credited before the clock starts or before a question is shown.
        if (lastTickTime == -1L || getCurrentQuestionNo() == 0) return
        updateTimeSpent()

        val answer = allAnswers[getCurrentQuestionNo()] ?: return // Answer not present
        saveAnswerInDB(answer)
    }

    /**
     * pendingSync is set before the write, so the stored answer carries it. The write runs on
     * Dispatchers.IO in applicationScope, and answerSaved turns true when it returns.
     */
    fun saveAnswerInDB(answer: Answer) {
        answer.pendingSync = true

        applicationScope.launch(Dispatchers.IO) {
            dataManager.saveOrUpdateAnswer(answer)
            this@TestEngineUtils.answerSaved.postValue(true)
        }
    }

    /**
     * Example: lastTickTime 10_000 and now 13_500 add 3_500 ms to timeSpent and to the current
     * answer's spentTime, and move lastTickTime to 13_500.
     */
    fun updateTimeSpent() {
        if (lastTickTime > -1) {
            val now = android.os.SystemClock.elapsedRealtime()
            // When the clock has not advanced, no time is added, but lastTickTime is still moved
            // to now.
            if (now > lastTickTime) { // Prevent negative or skipped updates
                val delta = (now - lastTickTime).toInt()
                timeSpent += delta
                // With no current question (number 0), only the total grows.
                allAnswers[getCurrentQuestionNo()]?.let {
                    it.spentTime += delta
                }
            }
            lastTickTime = now
        }
    }

    /**
     * Jumps to a question from the question list. questionNo must be in that section's list, since
     * indexOfFirst gives -1 otherwise and listIterator(-1) throws.
     */
    fun onQuestionClick(
        questionNo: Int,
        sectionId: String,
    ) {
        clickEvent.value = "questionClick"
        // A click on the question already shown changes nothing besides clickEvent.
        if (getCurrentQuestionNo() == questionNo) {
            return
        }

        // Check if we need to change section
        if (currentSectionId.value != sectionId) {
            // Only the id is posted; unlike navigateToSection, this does not show the section's
            // first question.
            currentSectionId.postValue(sectionId)
        }

        val sectionQuestions = questionsBySection[sectionId] ?: return

        val index = sectionQuestions.indexOfFirst { it.questionNumber == questionNo }
        // The cursor goes just before the chosen question. With isMovingForward true,
        // iterateToNextQuestion shows it without an extra skip: index 2 gives listIterator(2), and
        // next() returns index 2.
        questionIterator = sectionQuestions.listIterator(index)
        isMovingForward = true
        iterateToNextQuestion()
    }

    /**
     * Saves first, so the answer and the elapsed time go to the question being left, and then
     * moves.
     */
    fun saveAndNavigate(
        answerText: String?,
        isForReview: Boolean,
        isForward: Boolean,
    ) {
        saveAnswer(answerText, isForReview)

        if (isForward) {
            iterateToNextQuestion()
        } else {
            iterateToPreviousQuestion()
        }
    }

    /**
     * Returns the section after the current one in sections order, wrapping from last to first.
     * With no current section it returns the first section's id, or an empty id when there are no
     * sections. With 3 sections, index 2 gives index 0.
     */
    private fun getNextSectionId(): String {
        val currentSection = currentSectionId.value ?: return sections.firstOrNull()?.sectionId.orEmpty()
        val currentIndex = sections.indexOfFirst { it.sectionId == currentSection }
        // A current id that is not in sections yields an empty id.
        if (currentIndex == -1) return ""
        val nextIndex = if (currentIndex + 1 == sections.size) 0 else currentIndex + 1
        return (sections[nextIndex]).sectionId
    }

    /**
     * Same walk backward: index 0 of 3 sections wraps to index 2.
     */
    private fun getPreviousSectionId(): String {
        val currentSection = currentSectionId.value ?: return sections.firstOrNull()?.sectionId.orEmpty()
        val currentIndex = sections.indexOfFirst { it.sectionId == currentSection }
        if (currentIndex == -1) return ""
        val previousIndex = if (currentIndex == 0) sections.size - 1 else currentIndex - 1
        return (sections[previousIndex]).sectionId
    }

    /**
     * Replaces any pending auto-submit job for this paper with one that fires after
     * remainingMillis.
     */
    suspend fun scheduleAutoSubmitWorker(remainingMillis: Long) {
        try {
            // With zero or negative time left nothing is scheduled, and older jobs are kept.
            if (remainingMillis < 1) return

            val workManager = WorkManager.getInstance(dataManager.applicationContext)

            val autoSubmitWorkerTag = buildAutoSubmitWorkerTag()
            val cancelRequest = workManager.cancelAllWorkByTag(autoSubmitWorkerTag)
            // Waits for the cancel operation to finish before enqueueing, so the new request is
            // not among those cancelled.
            cancelRequest.result.await()

            val request =
                AutoSubmitWorker.WorkRequestFactory.buildRequest(
                    testConfig.testId,
                    testConfig.testName,
                    testConfig.deliveryId,
                    testConfig.testType,
                    remainingMillis,
                    buildAutoSubmitWorkerTag(),
                )

            workManager.enqueue(request)
        } catch (e: Exception) {
            // Any failure in cancel, build or enqueue is logged and not rethrown, so the caller
            // cannot tell whether a job was scheduled.
            logException("aslkdfjaskldjf", e)
        }
    }

    /**
     * Built from examModelId and deliveryId, e.g. "auto-submit-worker:12,34". The same tag is used
     * to cancel and to enqueue.
     */
    fun buildAutoSubmitWorkerTag() = "auto-submit-worker:${testConfig.examModelId},${testConfig.deliveryId}"

    companion object {
        /**
         * The order differs from getSectionStats: all_questions comes first, answered comes before
         * not_answered, and answered-and-marked comes before marked.
         */
        private fun buildStatsList(
            totalAll: Int,
            totalAnswered: Int,
            totalNotAnswered: Int,
            totalNotVisited: Int,
            totalAnsweredAndMarked: Int,
            totalMarked: Int,
        ): List<TestEngineStatsItem> =
            listOf(
                TestEngineStatsItem(
                    id = "all_questions",
                    label = "All Questions",
                    text = totalAll,
                ),
                TestEngineStatsItem(
                    id = "answered",
                    label = "Answered",
                    text = totalAnswered,
                ),
                TestEngineStatsItem(
                    id = "not_answered",
                    label = "Not Answered",
                    text = totalNotAnswered,
                ),
                TestEngineStatsItem(
                    id = "not_visited",
                    label = "Not Visited",
                    text = totalNotVisited,
                ),
                TestEngineStatsItem(
                    id = "answered_and_marked_for_review",
                    label = "Answered & Marked for review",
                    text = totalAnsweredAndMarked,
                ),
                TestEngineStatsItem(
                    id = "marked_for_review",
                    label = "Marked for review",
                    text = totalMarked,
                ),
            )
    }
}

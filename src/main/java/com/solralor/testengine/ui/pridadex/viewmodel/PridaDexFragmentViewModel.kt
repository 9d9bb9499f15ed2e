/*
 * Backs an exam summary and submit screen. It exposes the section list, the selected section,
 * per-section answer counts and whether submitting is allowed, all derived from the shared
 * examState. Counts are recomputed when the selection or the answer status changes. A submission
 * runs in a coroutine: it sends the answers, cancels the exam's tagged work, fetches the next
 * paper, logs analytics, stops the timer and emits the paper on paperChannel. A failure instead
 * signals suspendedChannel, errorChannel or retryChannel.
 */
package com.solralor.testengine.ui.pridadex.viewmodel

import testengine.analytics.TestEngineAnalytics
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import testengine.utils.Transformations
import androidx.work.WorkManager
import app.base2.BaseViewModel
import testengine.utils.buildAnswerMap
import com.solralor.base.api_wrapper.BaseApiException
import com.solralor.base.exceptions.NoInternetException
import com.solralor.testengine.models.Paper
import com.solralor.testengine.ui.TestEngineActivity
import app.test.TestEngineUtils
import testengine.utils.combine
import testengine.utils.launchInScope
import kotlinx.coroutines.channels.Channel
import logging.Logger
import app.exam.model.Answer
import app.exam.model.Section as ExamSection
import testengine.utils.unwrapResponse as ensureSuccess
import exam.ExamRepository
import testengine.utils.runInViewModel
import app.base.utils.trySendCatching

class PridaDexFragmentViewModel(
    val repository: ExamRepository,
    val autoSubmit: Boolean,
    val examState: TestEngineUtils
) : BaseViewModel(repository) {
    /**
     * This must be assigned before a submission reaches the analytics calls, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testEngineAnalytics: TestEngineAnalytics

    /**
     * Conflated channels keep only the latest value, so an event the screen has not read is
     * replaced by the next one rather than queued. paperChannel carries the possibly null next
     * paper.
     */
    val paperChannel: Channel<Paper?> = Channel(Channel.CONFLATED)
    val pendingChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val retryChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val errorChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    val canSubmit = MediatorLiveData<Boolean>()

    /**
     * The sections are copied into a new list, and an extra section built from the paper id is
     * placed at index 0, so examState.sections itself is left unchanged.
     */
    val sections = MutableLiveData<List<ExamSection>>(
        examState.sections.toMutableList().apply {
            Logger.log("getAllSections", "PridaDexFragmentViewModel")
            add(0, ExamSection(examState.testConfig.paperId))
        }
    )
    /**
     * "All Sections" is the value getCounts checks to count across the whole paper.
     */
    val selectedSection = MutableLiveData("All Sections")
    val sectionLabel = MutableLiveData("All Sections")

    /**
     * Holds the answer tallies by status for one section or for the whole paper, filled in by
     * getCounts.
     */
    class SectionCounts(
        val total: Int,
        var answered: Int,
        var marked: Int,
        var notVisited: Int,
        var unanswered: Int,
        var reviewed: Int
    ) {
        /** The names the summary screen's binding and chart read. */
        val notAnswered get() = unanswered
        val markedForReview get() = reviewed
        val answeredAndMarked get() = marked
    }


    /**
     * If both maps are empty, submitting is not allowed. If either map is null or has entries, it
     * is allowed; for example, a null answeredMarked map gives null != true, which is true.
     */
    init {
        Transformations.map(examState.answeredMarkedLiveData) {
            it.size
        }

        // Submitting is possible while either answer map is missing or not empty
        combine(
            examState.answeredMarkedLiveData,
            examState.allAnswersLiveData,
            canSubmit
        ) { a, b ->
            a?.isEmpty() != true || b?.isEmpty() != true
        }
    }

    val sectionCounts = MediatorLiveData<SectionCounts>()


    /**
     * distinctUntilChanged drops repeated selections. getCounts reads the examState maps directly
     * rather than the emitted status value.
     */
    init {
        combine(
            Transformations.distinctUntilChanged(selectedSection),
            examState.answerStatusLiveData,
            sectionCounts
        ) { sectionName, allAnswers ->
            getCounts(sectionName)
        }
        // With autoSubmit set, submission starts as soon as the view model is built.
        if (autoSubmit) {
            submitAnswers()
        }
    }


    /**
     * For the "All Sections" value the counts are the map sizes. Otherwise each map is filtered by
     * sectionName; for example, 3 answers in "Physics" and 2 in "Maths" give total 3 when
     * "Physics" is selected.
     */
    private fun getCounts(sectionName: String?) =
        if (sectionName == "All Sections") {
            SectionCounts(
                unanswered = examState.notAnsweredAnswers.size,
                answered = examState.answeredAnswers.size,
                marked = examState.answeredMarkedAnswers.size,
                notVisited = examState.notVisitedAnswers.size,
                reviewed = examState.markedForReviewAnswers.size,
                total = examState.allAnswers.size
            )

        } else {

            // This local extension captures sectionName, so every map is filtered by the same
            // section.
            fun Map<Int, Answer>.countBySection() = values.filter { it.sectionName == sectionName }.size

            SectionCounts(
                total = examState.allAnswers.countBySection(),
                answered = examState.answeredAnswers.countBySection(),
                marked = examState.answeredMarkedAnswers.countBySection(),
                notVisited = examState.notVisitedAnswers.countBySection(),
                unanswered = examState.notAnsweredAnswers.countBySection(),
                reviewed = examState.markedForReviewAnswers.countBySection()
            )
        }

    /**
     * Any exception thrown here propagates to submitAnswers, which skips the later steps, so the
     * timer keeps running unless both repository calls finish.
     */
    suspend fun submitAnswersApiCall() {
        Logger.log("submitAnswers", "PridaDexFragmentViewModel")

        // The submission is marked "manual" while time remains and "auto" once it is over.
        val submitResponse = examState.submitAnswers().apply {
            submitType = if (isManualSubmit()) "manual" else "auto"
        }

        examState.testConfig.apply {
            // Display types with no timer and no sync skip the answer upload and go straight to
            // the next-paper request.
            if (displayType != TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC) {
                ensureSuccess(
                    repository.submitAnswers(
                        testType,
                        isActiveTest,
                        submitResponse,
                        buildAnswerMap(submitResponse, extraFields)
                    )
                )
            }
        }
        Logger.log("submitAnswersApiSuccess", "PridaDexFragmentViewModel")

        // Cancel the background work queued under this exam's tag
        WorkManager.getInstance(examState.application.applicationContext)
            .cancelAllWorkByTag(examState.workTag())
        // When an alternate id is set, it replaces the first two arguments, while the plain testId
        // and deliveryId are passed as well.
        val result = with(examState.testConfig) {
            repository.submitTestAndGetNextPaperInExam(
                this.alternateTestId ?: this.testId,
                this.alternateDeliveryId ?: this.deliveryId,
                this.testId,
                this.deliveryId
            )
        }

        val params = HashMap<String, String>()
        // The status is set to "submitted" before the common params are collected.
        testEngineAnalytics.testConfig?.status = "submitted"
        testEngineAnalytics.addCommonParams(params)
        // The event action is "appAction" for an automatic submit and "click" for a manual one.
        testEngineAnalytics.tracker.trackEvent(
            testEngineAnalytics.screenName,
            if (autoSubmit) "appAction" else "click",
            "navigation",
            "testSummaryScreen",
            "submittedAndThankYouScreen",
            "yes",
            params,
            testEngineAnalytics.userProperties
        )

        testEngineAnalytics.logEvent(
            "exam_submitted",
            when {
                autoSubmit -> "auto"
                else -> "manual"
            }
        )
        // The remaining time is cleared and the timer is stopped only after the server calls
        // succeed.
        examState.sessionTracker.remainingTimeFlow.value = null
        examState.sessionTracker.timer.cancel()
        paperChannel.trySendCatching(result)
    }

    /**
     * A submit counts as manual as long as the exam time is not over.
     */
    fun isManualSubmit() = !examState.isTimeOver.value

    fun submitAnswers() {
        launchInScope {
            runInViewModel(this@PridaDexFragmentViewModel) {
                try {
                    submitAnswersApiCall()
                } catch (e: Exception) {
                    // Suspension is detected by a case-insensitive match on the exception message,
                    // and it bypasses handleError and the network check.
                    if (e.message?.contains("Sorry, you're suspended from the exam", true) == true) {
                        suspendedChannel.trySendCatching(Unit)
                    } else {
                        if (e is BaseApiException) {
                            val apiException: BaseApiException = e
                        }
                        handleError(e, true)
                        // A NoInternetException or a failed connectivity check sends errorChannel;
                        // any other failure sends retryChannel.
                        if ((e is NoInternetException) ||
                            checkInternetConnection(false).not()
                        ) {
                            errorChannel.trySendCatching(Unit)
                        } else {
                            retryChannel.trySendCatching(Unit)
                        }
                    }
                }
            }
        }
    }



    /**
     * The screen is signalled here when the server reports that the user is suspended from the
     * exam.
     */
    val suspendedChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    fun launchSubmitAnswers() = submitAnswers()

    override fun refresh() {

    }


}

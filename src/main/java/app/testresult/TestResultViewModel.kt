/*
 * Loads a test's result summary, question analysis and subject evaluation for the test named in
 * navArgs and exposes each one to the screen as a StateFlow in viewModelScope, with errors routed
 * to showToastErrorMessage. Boolean layout flags come from the summary flow, while subject names
 * and the selected subject come from the question-analysis flow. refresh asks all three sources to
 * fetch again. Button taps travel as Unit through two conflated channels.
 */
package app.testresult

import androidx.lifecycle.viewModelScope
import api.response.ApiCallState
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.test_result.PridaDex
import com.allaro.datamanager.model.test_result.SubjectEvalution
import com.solralor.testengine.models.akcbkc.AKCBKCAnalysis
import com.solralor.testengine.models.akcbkc.AKCBKCQuestionAnalysis
import flows.catchErrors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class TestResultViewModel (override val dataManager: DataManager, val navArgs: TestResultFragmentArgs) : BaseViewModel(dataManager){
    /**
     * All three requests take the same four navigation arguments, so they describe the same test
     * delivery.
     */
    val pridaDexState: ApiCallState<PridaDex> = dataManager.getPridaDex(
        testId = navArgs.testId,
        deliveryId = navArgs.deliveryId,
        category = navArgs.category,
        examCategory = navArgs.examCategory
    )

    val questionAnalysisState: ApiCallState<AKCBKCQuestionAnalysis> = dataManager.getQuestionAnalysis(
        testId = navArgs.testId,
        deliveryId = navArgs.deliveryId,
        category = navArgs.category,
        examCategory = navArgs.examCategory
    )

    val subjectEvaluationState: ApiCallState<List<SubjectEvalution>> = dataManager.getSubjectEvaluation(
        testId = navArgs.testId,
        deliveryId = navArgs.deliveryId,
        category = navArgs.category,
        examCategory = navArgs.examCategory
    )

    /**
     * Stays null until selectSubject runs, and goes back to null when the chosen name matches
     * nothing.
     */
    val selectedSubjectState = MutableStateFlow<AKCBKCAnalysis?>(null)

    /**
     * Holds null until a summary arrives, so each flag below starts false and stays false while it
     * is null. It must be declared after pridaDexState because properties initialize in
     * declaration order.
     */
    val sharedPridaDex = launchInScope(
        pridaDexState.observeResponse(true).catchErrors(::showToastErrorMessage),
        viewModelScope,
        initialValue = null
    )

    /**
     * For example, analysisType "initial" with examCategory "scheduled_test" gives true, and a
     * missed test gives false.
     */
    val isInitialScheduled = launchInScope(sharedPridaDex.map { summary -> summary?.analysisType == "initial" && navArgs.examCategory == "scheduled_test" }, viewModelScope, initialValue = false)
    val isMissedTest = launchInScope(sharedPridaDex.map { summary -> summary?.examCategory == "missed_test" }, viewModelScope, initialValue = false)
    /**
     * This flag and the next differ only in isRankAvailable, so at most one of them is true. Both
     * are false for a null summary or for any route other than an akc scheduled test.
     */
    val isRankAvailableAkc = launchInScope(sharedPridaDex.map { summary ->
        summary != null && summary.isRankAvailable && navArgs.category == "akc" && navArgs.examCategory == "scheduled_test"
    }, viewModelScope, initialValue = false)
    val isRankUnavailableAkc = launchInScope(sharedPridaDex.map { summary ->
        summary != null && !summary.isRankAvailable && navArgs.category == "akc" && navArgs.examCategory == "scheduled_test"
    }, viewModelScope, initialValue = false)

    val hasResponses = launchInScope(sharedPridaDex.map { summary -> summary?.isResponsesAvailable ?: false }, viewModelScope, initialValue = false)
    val questionAnalysisFlow = launchInScope(
        questionAnalysisState.observeResponse(true).catchErrors(::showToastErrorMessage),
        viewModelScope,
        initialValue = null
    )
    val subjectEvaluationFlow = launchInScope(
        subjectEvaluationState.observeResponse(true).catchErrors(::showToastErrorMessage),
        viewModelScope,
        initialValue = null
    )


    /**
     * Because the channel is conflated, a tap made while nothing collects is kept and a later tap
     * replaces it. That means trySend does not fail here and at most one event is pending.
     */
    val toastEvents = Channel<Any?>(Channel.CONFLATED)
    val navigationEvents = Channel<Any?>(Channel.CONFLATED)
    /** The answer key's button (navigationEvents) and the topic-wise analysis' button (toastEvents); the fragment's collectors read these names. */
    val testDetailChannel get() = navigationEvents
    val examResultChannel get() = toastEvents

    fun openAnswerKey() { navigationEvents.trySend(Unit) }

    fun openTopicAnalysis() { toastEvents.trySend(Unit) }

    /** An API failure: logged and shown as a toast (forced toasts skip the one-second spacing). */
    fun showToastErrorMessage(throwable: Throwable, force: Boolean = false) = handleError(throwable, force)

    override fun refresh() {
        pridaDexState.scheduleFetch()
        questionAnalysisState.scheduleFetch()
        subjectEvaluationState.scheduleFetch()
    }

    // "All Subjects" first, then each subject name in order of appearance
    val subjectNamesFlow = questionAnalysisFlow.map { analysis ->
        val subjectNames = mutableSetOf<String>()
        // A mutable set keeps insertion order, so "All Subjects" stays first and a repeated
        // subject name appears only once. With no analysis loaded, the list is just ["All
        // Subjects"].
        subjectNames.add("All Subjects")
        analysis?.subjectWiseAnalysis?.forEach { subjectWiseAnalysis ->
            subjectNames.add(subjectWiseAnalysis.subjectName)
        }
        subjectNames.toList()
    }

    /**
     * Reads the latest loaded analysis. "All Subjects" picks the overall analysis, and any other
     * name picks the first subject entry with that name. If nothing has loaded or the name is
     * unknown, the selection becomes null.
     */
    fun selectSubject(subjectName: String) {
        val analysis = if (subjectName == "All Subjects") {
            questionAnalysisFlow.value?.overallAnalysis
        } else {
            questionAnalysisFlow.value?.subjectWiseAnalysis?.find { it.subjectName == subjectName }
        }
        selectedSubjectState.value = analysis
    }

}

/** The subject-wise list of question-analysis, as the chips read it. */
private val AKCBKCQuestionAnalysis.subjectWiseAnalysis get() = subjectWiseAnalysisList

/** Flow.launchInScope in the call form this view model uses. */
private fun <T> launchInScope(flow: Flow<T>, scope: CoroutineScope, initialValue: T): StateFlow<T> = flow.launchInScope(scope, initialValue)

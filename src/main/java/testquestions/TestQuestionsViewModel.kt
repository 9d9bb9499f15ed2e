/*
 * Backs the test question list screen. Per-section statistics and a list of answers sorted by
 * question number are derived from answerUtils and driven by the selectedSection and
 * selectedFilter state flows. The section list starts with a section built from the test name. A
 * question click signals questionClicks and hands the question to answerUtils, and a status chip
 * click changes selectedFilter.
 */
package testquestions

import androidx.lifecycle.MutableLiveData
import app.base.utils.trySendCatching
import app.base2.BaseViewModel
import app.exam.model.Answer
import app.exam.model.Section as ExamSection
import app.test.TestEngineUtils
import com.solralor.testengine.models.stats.TestEngineStatsItem
import com.solralor.testengine.ui.TestEngineActivity
import exam.ExamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import testengine.analytics.TestEngineAnalytics
import logging.Logger

class TestQuestionsViewModel(
    val args: ExamRepository,
    val answerUtils: TestEngineUtils,
    val testConfig: TestEngineAnalytics,
) : BaseViewModel(args) {

    // --- LiveData ---
    val isLoading = MutableLiveData(true)
    val isSubmitting = MutableLiveData(true)
    val isError = MutableLiveData(true)
    /**
     * True for both no-timer display types; isNoTimerNoSync below is true only for
     * NO_TIMER_NO_SYNC.
     */
    val isNoTimer = MutableStateFlow(
        answerUtils.testConfig.displayType == TestEngineActivity.TestEngineDisplayType.NO_TIMER ||
                answerUtils.testConfig.displayType == TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC
    )
    private val isNoTimerNoSync = MutableStateFlow(
        answerUtils.testConfig.displayType == TestEngineActivity.TestEngineDisplayType.NO_TIMER_NO_SYNC
    )
    /**
     * Copies the list so that inserting at index 0 leaves answerUtils.sections unchanged. The
     * result is a read-only snapshot taken at construction.
     */
    val sections = ArrayList(answerUtils.sections)
        .apply {
            Logger.log("getAllSections", "TestQuestionsFragmentViewModel")
            add(0, ExamSection(answerUtils.testConfig.testName))
        }
        .toList()
    val sectionsLiveData = MutableLiveData(sections)

    // --- Channels ---
    val sectionChannel = Channel<String>(Channel.CONFLATED)
    /**
     * Conflated channels keep only the latest unread value, so senders never wait and a late
     * collector sees only the newest event.
     */
    val answerChannel = Channel<String>(Channel.CONFLATED)
    val questionClicks = Channel<Unit>(Channel.CONFLATED)

    private val isExpanded = MutableStateFlow(true)
    val isReviewVisible = MutableLiveData(true)

    // --- State ---
    val selectedSection = MutableStateFlow("All Sections")
    val selectedStatus = MutableStateFlow<String?>(null)
    val selectedFilter = MutableStateFlow("all_questions")

    /**
     * Any casing of "All Sections" gives the overall stats; any other value gives the stats of the
     * answers whose sectionId equals it.
     */
    val sectionStatsFlow: Flow<List<TestEngineStatsItem>> = selectedSection
        .map { sectionId ->
            if (sectionId.equals("All Sections", ignoreCase = true)) {
                answerUtils.getStatsItems(false)
            } else {
                val allAnswers = answerUtils.allAnswers.values
                val sectionAnswers = allAnswers.filter { it.sectionId == sectionId }
                answerUtils.getSectionStats(sectionAnswers)
            }
        }
        .flowOn(Dispatchers.Default)


    /**
     * Re-runs when either the filter or the section changes, and an unknown filter key falls back
     * to all answers. For example, filter "answered" with section "S1" yields the answered answers
     * of S1 in question-number order.
     */
    val questionsFlow = combine(
        selectedFilter,
        selectedSection
    ) { filter, section ->
        val baseMap = when (filter) {
            "not_visited" -> answerUtils.notVisitedAnswers
            "answered" -> answerUtils.answeredAnswers
            "marked_for_review" -> answerUtils.markedForReviewAnswers
            "answered_and_marked_for_review" ->
                answerUtils.answeredMarkedAnswers
            "not_answered" -> answerUtils.notAnsweredAnswers
            else -> answerUtils.allAnswers
        }

        baseMap.values
            .filter { ans -> section == "All Sections" || ans.sectionId == section }
            .sortedBy { it.questionNo }
    }.flowOn(Dispatchers.Default)


    fun onQuestionClicked(answer: Answer) {
        Logger.log("onQuestionClicked", "TestQuestionsFragmentViewModel")

        questionClicks.trySendCatching(Unit)
        answerUtils.onQuestionClick(answer.questionNo, answer.sectionId)
    }



    /** What the list shows, from the screen's arguments. */
    val showOverview = androidx.databinding.ObservableBoolean(true)
    val showFullQuestions = androidx.databinding.ObservableBoolean(true)
    val showQuestionNumbers = androidx.databinding.ObservableBoolean(true)
    val questionNumbersVisible = androidx.databinding.ObservableBoolean(true)
    /**
     * An alias of selectedFilter, so a binding to the stat key watches the same flow that chip
     * clicks change.
     */
    val selectedStatKey get() = selectedFilter

    /** A status chip: the list shows the questions with that status. */
    fun onQuestionStatItemClicked(item: TestEngineStatsItem) {
        // This re-runs questionsFlow, but picking the current status again changes nothing,
        // because a StateFlow ignores equal values.
        selectedFilter.value = item.questionStatus
    }

    override fun refresh() {
    }
}

package syllabus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.test.TestEngineUtils
import com.solralor.testengine.models.ChapterData
import com.solralor.testengine.models.SubjectData
import exam.ExamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.unwrap
import testengine.analytics.TestEngineAnalytics
import testengine.ui.viewmodel.TestEngineViewModel

/**
 * The syllabus screen (the test engine's first screen): the paper's subjects as tabs and the
 * selected subject's chapters (exam-syllabus), and the buttons that lead on to the instructions
 * (the proctoring instructions for a proctored paper) or straight to the test.
 */
class PaperListModel(
    val repository: ExamRepository,
    testEngineViewModel: TestEngineViewModel,
    @JvmField val testEngineAnalytics: TestEngineAnalytics
) : BaseViewModel(repository) {

    @JvmField
    val testEngineUtils: TestEngineUtils = testEngineViewModel.testEngineUtils

    val isProctored = testEngineUtils.testConfig.paper.isSytarelEnabled

    /** The paper was started before. */
    @JvmField
    val isResuming = testEngineUtils.testConfig.status == "in_progress" || testEngineUtils.testConfig.status == "started"

    val openTestEngineScreen = Channel<Unit>(Channel.CONFLATED)
    val openSubjectScreen = Channel<Unit>(Channel.CONFLATED)
    val openInstructionsNewScreen = Channel<Unit>(Channel.CONFLATED)

    /** The binding's buttons send on these: start goes to the test, the others to the instructions. */
    @JvmField
    val startTestEvent = openTestEngineScreen
    @JvmField
    val readInstructionsEvent = if (isProctored) openInstructionsNewScreen else openSubjectScreen
    @JvmField
    val resumeInstructionsEvent = readInstructionsEvent

    val subjectTabs = MutableLiveData<List<SubjectData>>()
    val syllabusItems = MutableLiveData<List<ChapterData>>()

    init {
        viewModelScope.launch {
            try {
                val config = testEngineUtils.testConfig
                val subjects = withContext(Dispatchers.IO) {
                    repository.fetchSyllabusData(config.testId, config.deliveryId, config.examCategory).blockingGet()
                }.unwrap()
                subjectTabs.value = subjects
            } catch (e: Exception) {
                handleError(e, false)
            }
        }
    }

    fun onSubjectSelected(subject: SubjectData) = updateSubjectId(subject)

    fun updateSubjectId(subject: SubjectData) {
        syllabusItems.value = subject.chapterData.orEmpty()
    }

    override fun refresh() {}
}

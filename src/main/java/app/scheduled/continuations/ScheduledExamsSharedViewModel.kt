package app.scheduled.continuations

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.response.ApiCallState
import app.base.utils.downloadIntoFile
import app.base.utils.launchInScope
import app.base.utils.toURLOrNull
import app.base2.BaseViewModel
import app.exam.model.Exam
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.datamanager.model.home.ScheduledExam
import com.solralor.base.exceptions.DisplayableException
import com.solralor.testengine.models.TestResultContractOutPut
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import network.toErrorMessage
import network.unwrap

/**
 * The exams repository shared by Home and the exams tab (activity scoped): the scheduled exams
 * list, exam details for the test engine, and the PDFs of an exam.
 */
class ScheduledExamsSharedViewModel(private val appDataManager: DataManager) : BaseViewModel(appDataManager) {

    /** GET scheduled/list; scheduleFetch() loads it again. */
    @JvmField val scheduledExams: ApiCallState<ScheduledExam> = appDataManager.getAvailableExam()

    /** True while the scheduled list is being fetched. */
    @JvmField val examsLiveData: LiveData<Boolean> = scheduledExams.loading

    /** One element at every answer of the list's fetch, failed or unchanged ones too. */
    val scheduledAnswers = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The latest list; null until it has loaded, or after a failed fetch. */
    val scheduledExam: StateFlow<ScheduledExam?> = scheduledExams.observeResponse(true)
        .onEach { scheduledAnswers.tryEmit(Unit) }
        .map { it.data?.body()?.data }
        .launchInScope(viewModelScope, null)

    /** The exams the user bought (the server decides), or null while nothing has loaded. */
    val purchasedExams: Flow<List<AvailableExam>?> = scheduledExam.map { it?.purchasedExams }

    /** An exam whose detail sheet is to be shown. */
    val availableExams = Channel<AvailableExam?>(Channel.CONFLATED)
    val navigationEvent = Channel<Any?>(Channel.CONFLATED)

    /**
     * Downloads [url] into the cache and returns (pageCount, file, title) for the PDF viewer. With
     * [prefixUsername] the file name starts with the student's name.
     */
    suspend fun downloadPdfWithResult(url: String?, fileName: String, prefixUsername: Boolean): Triple<Int, File, String?> {
        val pdfUrl = url?.toURLOrNull() ?: throw DisplayableException("Invalid pdf url")
        val prefix = if (prefixUsername) "${appDataManager.getProfileDataFlow.first()?.personalDetails?.name}_" else ""
        val file = File(appDataManager.applicationContext.cacheDir, "pdfs/$prefix${fileName.replace('/', '_')}.pdf")
        downloadIntoFile(file, pdfUrl)
        return Triple(PdfPageCountFunction(file)(), file, fileName)
    }

    /**
     * Fetches exam-details for the exam ([isMainExam]) or its mock test, builds the exam with its
     * paper and saves it for the test engine.
     */
    suspend fun fetchExamDetailsAndSave(availableExam: AvailableExam, isMainExam: Boolean): Exam? {
        val mockTest = availableExam.mockTest
        val details = if (isMainExam) {
            appDataManager.fetchExamDetails(availableExam.testId, availableExam.deliveryId, availableExam.examCategory).unwrap()
        } else {
            appDataManager.fetchExamDetails(mockTest.testId, mockTest.deliveryId, "mock_test").unwrap()
        }
        val exam = if (isMainExam) details.getMainExam(availableExam) else details.getMockExam(mockTest)
        appDataManager.insertExamsList(listOf(exam), exam.testType, true, exam.examModelId)
        return exam
    }

    /** What the result screen needs to show this exam's result. */
    fun toTestResultContract(availableExam: AvailableExam) = TestResultContractOutPut(
        availableExam.testId,
        availableExam.deliveryId,
        availableExam.category,
        true,
        availableExam.examName,
        "scheduled_test",
        availableExam.examModelId,
        availableExam.examModelName,
        availableExam.examCategory
    )

    /** After a mock test: downloads its answer-key PDF. */
    suspend fun fetchMockTestResult(testResult: TestResultContractOutPut): MockTestResult = try {
        val answerKey = appDataManager.fetchMockTestAnswerKeyPDF(
            testResult.testId, testResult.deliveryId, testResult.examModelId ?: ""
        ).unwrap()
        SuccessResult(downloadPdfWithResult(answerKey.answerKeyPdfUrl, "Answer Key", false))
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorResult(true, e.toErrorMessage())
    }

    sealed interface MockTestResult
    class SuccessResult(val result: Triple<Int, File, String?>?) : MockTestResult
    class ErrorResult(val isError: Boolean, val message: String?) : MockTestResult

    override fun refresh() {
        scheduledExams.scheduleFetch()
    }
}

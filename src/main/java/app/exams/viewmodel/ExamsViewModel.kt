/*
 * Turns shared exam state into one UI model for the exams screen and turns exam sheet actions into
 * one-shot results for the screen to collect. The class combines the exam list, purchased exams,
 * the profile's student flag and the list-empty flag into examsDataFlow. Sheet callbacks either
 * route a selected exam to a level one or level two result channel, or run a download or fetch
 * under withLoadingDefault. Each finished task sends its result to a conflated channel. The
 * loading flag also drives contentVisible and is cleared in init once a scheduled answer arrives.
 */
package app.exams.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import app.lorsator.LorsaTorSharedViewModel
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.solralor.testengine.models.Paper
import com.solralor.testengine.models.TestResultContractOutPut
import coroutines.CoroutineLauncher
import garretro.ExamsUIModel
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Implements ExamBottomSheet.ExamActionListener, so each action on an exam's sheet arrives through
 * one of the overridden callbacks below.
 */
class ExamsViewModel(
    dataManager: DataManager,
    val examRepository: ScheduledExamsSharedViewModel,
    val examState: LorsaTorSharedViewModel
): BaseViewModel(dataManager), ExamBottomSheet.ExamActionListener {

    val availableExams: Channel<AvailableExam> = Channel(Channel.CONFLATED)
    /**
     * Stays null until onExamDetails first runs; after that it holds the last exam shown together
     * with its result contract.
     */
    var selectedExamResult: Pair<AvailableExam, TestResultContractOutPut>? = null
    /**
     * A conflated channel keeps only the newest unreceived value, so a result sent before the
     * screen collects is kept, but a later send replaces it.
     */
    val examFlowA = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    val certificateFlow = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    val previousPaperFlow = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    @JvmField val refreshEvents = Channel<Any?>(Channel.CONFLATED)
    val mockTestPaperFlow = Channel<Paper>(Channel.CONFLATED)

    val reloadExamsChannel = Channel<Any?>(Channel.CONFLATED)
    val paymentFailedChannel = Channel<Any?>(Channel.CONFLATED)
    val paymentReceiptChannel = Channel<PaymentReceipt>(Channel.CONFLATED)
    val levelOneResultFlow = Channel<TestResultContractOutPut>(Channel.CONFLATED)
    val levelTwoResultFlow = Channel<Pair<AvailableExam, TestResultContractOutPut>>(Channel.CONFLATED)

    val loadingState2 = MutableStateFlow(true)
    /**
     * The inverse of loadingState, so content is visible only while nothing is loading.
     */
    @JvmField val contentVisible = loadingState.map { !it }.launchInScope(viewModelScope, false)

    init {
        // A reload whose lists come back unchanged brings no new UI model, so the loading that
        // reloadExams starts also ends when both fetches have ended: at the scheduled list's
        // answer, once the exam list (fetched on the main thread since the reload) is not loading.
        examRepository.scheduledAnswers
            .onEach { examState.isLoading.first { !it }; loadingState.value = false }
            .launchIn(viewModelScope)
    }

    /**
     * Any emission from the four sources rebuilds the model, and null lists become empty lists.
     * For example, a student with a non-empty list gets the title and the note visible, while an
     * empty list hides both whatever the profile says.
     */
    val examsDataFlow = combine(
        examState.lorsaTorList,
        examRepository.purchasedExams,
        dataManager.getProfileDataFlow.map { profile ->
            profile?.isNarayanaStudent ?: false
        }.launchInScope(viewModelScope, false),
        examState.isListEmpty
    ) { viewLevelList, purchased, isStudent, firstTime ->

        ExamsUIModel(
            lorsaTorItems = viewLevelList ?: emptyList(),
            availableExams = purchased ?: emptyList(),
            isOtherOlympiadsTitleVisible = !firstTime,
            isNoteLayoutVisible = isStudent && (!firstTime)
        )
    }

        .launchInScope(
        scope = viewModelScope,
        initialValue = ExamsUIModel()// initial safe value
    )

    override  fun refresh(){

    }

    /** The card's details button: opens the exam's sheet. */
    fun onClickPracticeMockTestAndMoreDetails(availableExam: AvailableExam) {
        // Sends to the repository's availableExams channel, not to this class's own channel of the
        // same name.
        examRepository.availableExams.trySendCatching(availableExam)
    }
    override fun onExamDetails(availableExam: AvailableExam) {
        val resultContract = examRepository.toTestResultContract(availableExam)
        val examPair = Pair(availableExam, resultContract)
        selectedExamResult = examPair
        // Level two exams get the exam and its contract as a pair; every other exam gets only the
        // contract.
        if (availableExam.isSelectedForLevelTwo){
            levelTwoResultFlow.trySendCatching(examPair)
        } else{
            levelOneResultFlow.trySendCatching(resultContract)
        }
    }

    override fun onExamOpened(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                val url = availableExam.mockTest.mockPaperUrl
                // The downloaded result goes to previousPaperFlow, separate from the model paper,
                // syllabus and pattern downloads that share examFlowA.
                val result = examRepository.downloadPdfWithResult(url, "Previous Paper", false)
                previousPaperFlow.trySendCatching(result)
            }
        }
    }
    override fun onExamBooked(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                val  examContent= examRepository.fetchExamDetailsAndSave(availableExam, false)
                // Sends nothing when the fetch returns null; otherwise only the first paper of the
                // content goes to mockTestPaperFlow.
                examContent?.let {
                    val paper = examContent.paperList?.get(0)!!
                    mockTestPaperFlow.trySendCatching(paper)
                }
            }
        }
    }
    override fun onExamCancelled(availableExam: AvailableExam) {
        val url = availableExam.certificateDetails?.certificateURL
        // A null, empty or whitespace-only URL skips the download and shows a toast instead of
        // sending to certificateFlow.
        if (!url.isNullOrBlank()) {
            CoroutineLauncher.launch(this) {
                withLoadingDefault {
                    // The download label puts the exam's model name before "/Certificate", and
                    // this call passes true where every other download passes false.
                    val result = examRepository.downloadPdfWithResult(url, "${availableExam.examModelName}/Certificate", true)
                    certificateFlow.trySendCatching(result)
                }
            }
        } else {
            showToastMessage("No certificate is available at this moment. Please try again later.")
        }
    }
    override fun onExamStatusChanged(index: Int, availableExam: AvailableExam){
        // Downloads only when index is in range. With two model papers, index 1 downloads the
        // second, and index 2 does nothing and shows no message.
        if (availableExam.modelQuestionPaperList.size > index){
            CoroutineLauncher.launch(this) {
                withLoadingDefault {
                    val url = availableExam.modelQuestionPaperList[index]
                    val result = examRepository.downloadPdfWithResult(url, "Model Paper", false)
                    examFlowA.trySendCatching(result)
                }
            }
        }
    }
    override fun onExamShared(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                val url = availableExam.examSyllabusUrl
                val result = examRepository.downloadPdfWithResult(url, "Exam Syllabus", false)
                examFlowA.trySendCatching(result)
            }
        }
    }
    override fun onExamReviewed(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                val url = availableExam.examPatternUrl
                val result = examRepository.downloadPdfWithResult(url, "Exam Pattern", false)
                examFlowA.trySendCatching(result)
            }
        }
    }

    override fun onExamRemoved(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                // Works like onExamBooked but passes true to the fetch and sends the first paper
                // to takeTestPaperFlow instead of mockTestPaperFlow.
                val  examContent = examRepository.fetchExamDetailsAndSave(availableExam, true)
            examContent?.let {
                val paper = examContent.paperList?.get(0)!!
                takeTestPaperFlow.trySendCatching(paper)
            }}
        }
    }

    /**
     * Filled only by onExamRemoved. Because it is conflated, only the newest paper waits for a
     * collector.
     */
    val takeTestPaperFlow = Channel<Paper>(Channel.CONFLATED)

}

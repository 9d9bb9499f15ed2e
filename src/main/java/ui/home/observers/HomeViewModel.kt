/*
 * Turns each exam-sheet action into a PDF download or an exam-contract fetch and delivers the
 * result to the UI through one of several conflated channels. Each download or fetch runs inside
 * CoroutineLauncher.launch and withLoadingDefault, with examRepository doing the work, and is
 * published with trySendCatching. Because every channel here is CONFLATED, a value that has not
 * yet been read is replaced by the next one sent, so a collector sees only the latest.
 * onExamDetails differs: it builds the contract without launching a coroutine and also records the
 * selection in selectedExamPair.
 */
package ui.home.observers

import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.home.AvailableExam
import com.solralor.testengine.models.Paper
import com.solralor.testengine.models.TestResultContractOutPut
import coroutines.CoroutineLauncher
import java.io.File
import kotlinx.coroutines.channels.Channel

/**
 * All work is delegated to examRepository; this class only chooses the URL, file name or flag and
 * which channel receives the result.
 */
class HomeViewModel(
    dataManager: DataManager,
    val examRepository: ScheduledExamsSharedViewModel,
) : BaseViewModel(dataManager), ExamBottomSheet.ExamActionListener {

    /**
     * Written only by onExamDetails, before anything is sent, so a collector reacting to
     * testResultFlow or levelTwoResultFlow can read it; null until the first details action.
     */
    var selectedExamPair: Pair<AvailableExam, TestResultContractOutPut>? = null

    val messageFlow = Channel<String>(Channel.CONFLATED)
    /**
     * Shared by the model paper, syllabus and pattern downloads, so a collector cannot tell which
     * document arrived from the channel alone.
     */
    val examDocumentFlow = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    val certificateFlow = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    val previousPaperFlow = Channel<Triple<Int, File, String?>>(Channel.CONFLATED)
    val takeTestFlow = Channel<Paper>(Channel.CONFLATED)
    val mockTestFlow = Channel<Paper>(Channel.CONFLATED)
    @JvmField val profileState = dataManager.getProfileDataFlow.launchInScope(viewModelScope, null)

    val testResultFlow = Channel<TestResultContractOutPut>(Channel.CONFLATED)
    /**
     * Receives the exam together with its contract, while testResultFlow receives the contract
     * alone; onExamDetails picks one per call.
     */
    val levelTwoResultFlow =
        Channel<Pair<AvailableExam, TestResultContractOutPut>>(Channel.CONFLATED)

    /**
     * Downloads the previous year paper and sends the result to [previousPaperFlow].
     */
    override fun onExamOpened(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                // The URL is taken from availableExam.mockTest.mockPaperUrl, and prefixUsername is
                // false; among these handlers only the certificate download passes true.
                previousPaperFlow.trySendCatching(
                    examRepository.downloadPdfWithResult(
                        url = availableExam.mockTest.mockPaperUrl,
                        fileName = "Previous Paper",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onExamBooked(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                // Passes false, where onExamRemoved passes true. If the contract is null,
                // nothing is sent. Otherwise only the first paper in the list is sent.
                val contract = examRepository.fetchExamDetailsAndSave(availableExam, false)
                contract?.let {
                    mockTestFlow.trySendCatching(it.paperList?.get(0)!!)
                }
            }
        }
    }

    override fun onExamCancelled(availableExam: AvailableExam) {
        val certificateURL = availableExam.certificateDetails?.certificateURL
        // A null, empty or whitespace-only URL such as " " skips the coroutine entirely, so
        // nothing is sent on certificateFlow and only the toast is shown.
        if (!certificateURL.isNullOrBlank()) {
            CoroutineLauncher.launch(this) {
                withLoadingDefault {
                    certificateFlow.trySendCatching(
                        examRepository.downloadPdfWithResult(
                            url = certificateURL,
                            fileName = "Certificate",
                            prefixUsername = true
                        )
                    )
                }
            }
        } else {
            showToastMessage("No certificate is available at this moment. Please try again later.")
        }
    }

    override fun onExamStatusChanged(position: Int, availableExam: AvailableExam) {
        // Stops when position is not below the list size; with two model papers, position 2 gives
        // 2 <= 2 and returns before any download starts.
        if (availableExam.modelQuestionPaperList.size <= position) {
            return
        }
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                examDocumentFlow.trySendCatching(
                    examRepository.downloadPdfWithResult(
                        url = availableExam.modelQuestionPaperList[position],
                        fileName = "Model Paper",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onExamShared(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                examDocumentFlow.trySendCatching(
                    examRepository.downloadPdfWithResult(
                        url = availableExam.examSyllabusUrl,
                        fileName = "Exam Syllabus",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onExamRemoved(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                // Same flow as onExamBooked, but with true and sending to takeTestFlow.
                val contract = examRepository.fetchExamDetailsAndSave(availableExam, true)
                contract?.let {
                    takeTestFlow.trySendCatching(it.paperList?.get(0)!!)
                }
            }
        }
    }

    override fun onExamDetails(availableExam: AvailableExam) {
        // Runs on the caller's thread with no loading wrapper, unlike the other handlers.
        val contract: TestResultContractOutPut = examRepository.toTestResultContract(availableExam)
        val pair = Pair(
            availableExam,
            contract
        )
        selectedExamPair = pair
        // Level-two exams send the pair, others only the contract; selectedExamPair is set in both
        // cases.
        if (availableExam.isSelectedForLevelTwo) {
            levelTwoResultFlow.trySendCatching(pair)
        } else {
            testResultFlow.trySendCatching(contract)
        }
    }

    override fun onExamReviewed(availableExam: AvailableExam) {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                examDocumentFlow.trySendCatching(
                    examRepository.downloadPdfWithResult(
                        url = availableExam.examPatternUrl,
                        fileName = "Exam Pattern",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    /** The card's details button: opens the exam's sheet. */
    fun onClickPracticeMockTestAndMoreDetails(availableExam: AvailableExam) {
        // Sends on examRepository's own availableExams channel rather than any channel of this
        // class, so this class does not open the sheet itself; the listener that reacts lives in
        // whatever collects that channel.
        examRepository.availableExams.trySendCatching(availableExam)
    }

    override fun refresh() {
    }

}

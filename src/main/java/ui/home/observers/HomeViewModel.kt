package ui.home.observers

import androidx.lifecycle.viewModelScope
import app.base.coroutines.launchInScope
import app.base.utils.toStateFlow
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import app.scheduled.continuations.ExamBottomSheet
import app.scheduled.continuations.ScheduledExamsSharedViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.home.AvailableExam
import com.solralor.testengine.models.Paper
import com.solralor.testengine.models.TestResultContractOutPut
import kotlinx.coroutines.channels.Channel
import pg.l_2

class HomeViewModel(
    private val dataManager: DataManager,
    private val examRepository: ScheduledExamsSharedViewModel,
) : BaseViewModel(dataManager), ExamBottomSheet.ExamActionListener {

    var selectedExamPair: Pair<AvailableExam, TestResultContractOutPut>? = null

    /**
     * Every channel here is conflated, so only the newest unreceived value is kept and a new send
     * replaces one the UI has not yet taken. Senders never suspend.
     */
    val messageFlow = Channel<String>(Channel.CONFLATED)
    val examDocumentFlow = Channel<l_2<*, *, *>>(Channel.CONFLATED)
    val certificateFlow = Channel<l_2<*, *, *>>(Channel.CONFLATED)
    val previousPaperFlow = Channel<l_2<*, *, *>>(Channel.CONFLATED)
    val loadingFlow = Channel<Boolean>(Channel.CONFLATED)
    val takeTestFlow = Channel<Paper>(Channel.CONFLATED)
    val mockTestFlow = Channel<Paper>(Channel.CONFLATED)
    /**
     * Holds null until the profile data flow first emits.
     */
    val profileState = dataManager.getProfileDataFlow.toStateFlow(viewModelScope, null)

    val testResultFlow = Channel<TestResultContractOutPut>(Channel.CONFLATED)
    val levelTwoResultFlow =
        Channel<Pair<AvailableExam, TestResultContractOutPut>>(Channel.CONFLATED)

    /**
     * Downloads the previous year paper and sends the result to [previousPaperFlow].
     */
    override fun onClickPreviousYearPaper(availableExam: AvailableExam) {
        launchInScope {
            withLoadingDefault {
                trySendCatching(
                    previousPaperFlow,
                    examRepository.downloadPdfWithResult(
                        url = availableExam.mockTest.mockPaperUrl,
                        fileName = "Previous Paper",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onClickMockTest(availableExam: AvailableExam) {
        launchInScope {
            withLoadingDefault {
                // Passes false, where onClickTakeTest passes true. If the contract is null,
                // nothing is sent. Otherwise only the first paper in the list is sent.
                val contract = examRepository.fetchExamDetailsAndSave(availableExam, false)
                contract?.let {
                    trySendCatching(mockTestFlow, it.paperList?.get(0)!!)
                }
            }
        }
    }

    override fun onCertificateClicked(availableExam: AvailableExam) {
        val certificateURL = availableExam.certificateDetails?.certificateURL
        // A null or blank URL shows a toast and starts no coroutine.
        if (!certificateURL.isNullOrBlank()) {
            launchInScope {
                withLoadingDefault {
                    // This is the only download here that passes prefixUsername = true.
                    trySendCatching(
                        certificateFlow,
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

    override fun onClickModelPaper(position: Int, availableExam: AvailableExam) {
        // A position at or past the end of the list returns without showing loading or starting a
        // download.
        if (availableExam.modelQuestionPaperList.size <= position) {
            return
        }
        launchInScope {
            withLoadingDefault {
                // Model paper, syllabus and pattern downloads share examDocumentFlow, so a later
                // result replaces an earlier one that has not been received.
                trySendCatching(
                    examDocumentFlow,
                    examRepository.downloadPdfWithResult(
                        url = availableExam.modelQuestionPaperList[position],
                        fileName = "Model Paper",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onClickExamSyllabus(availableExam: AvailableExam) {
        launchInScope {
            withLoadingDefault {
                trySendCatching(
                    examDocumentFlow,
                    examRepository.downloadPdfWithResult(
                        url = availableExam.examSyllabusUrl,
                        fileName = "Exam Syllabus",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun onClickTakeTest(availableExam: AvailableExam) {
        launchInScope {
            withLoadingDefault {
                // Same flow as onClickMockTest, but with true and sending to takeTestFlow.
                val contract = examRepository.fetchExamDetailsAndSave(availableExam, true)
                contract?.let {
                    trySendCatching(takeTestFlow, it.paperList?.get(0)!!)
                }
            }
        }
    }

    override fun onExamDetails(availableExam: AvailableExam) {
        val contract: TestResultContractOutPut = examRepository.toTestResultContract(availableExam)
        val pair = Pair(
            availableExam,
            contract
        )
        // Stored before either send, so it always holds the exam last opened, whichever channel
        // receives the event.
        selectedExamPair = pair
        // Level-two exams send the whole pair on their own channel. Other exams send only the
        // contract.
        if (availableExam.isSelectedForLevelTwo) {
            trySendCatching(levelTwoResultFlow, pair)
        } else {
            trySendCatching(testResultFlow, contract)
        }
    }

    override fun onClickExamPattern(availableExam: AvailableExam) {
        launchInScope {
            withLoadingDefault {
                trySendCatching(
                    examDocumentFlow,
                    examRepository.downloadPdfWithResult(
                        url = availableExam.examPatternUrl,
                        fileName = "Exam Pattern",
                        prefixUsername = false
                    )
                )
            }
        }
    }

    override fun refresh() {
    }

}

package subject

import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.solralor.testengine.models.exam_response.ExamResponse
import com.solralor.testengine.models.testreport.TestReportResponse
import ff.TestReportFragmentArgs
import flows.catchErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asFlow

/**
 * The combined (AKC / BKC) test report's view model (fragment_testreport, bound by
 * SubjectSelectionBindingImpl): the report of one submission (GET exam/v1/exam-result) with its
 * paper-wise, subject-wise and chapter-wise pages.
 */
class SubjectViewModel(override val dataManager: DataManager, val args: TestReportFragmentArgs) : BaseViewModel(dataManager) {

    /** The report; null until loaded (or when the call failed). */
    val report = dataManager.fetchTestReport(args.testId, args.deliveryId, args.examCategory, "").asFlow()
        .catchErrors { handleError(it, false) }
        .launchInScope(viewModelScope, null as TestReportResponse?)

    /** The test id of the paper whose subjects and chapters are shown; null shows the overall result. */
    val selectedPaper = MutableStateFlow<String?>(null)

    /** The response sheet of the submission; the bottom bar shows only when it has entries. */
    var norraTor: List<ExamResponse>? = null

    fun selectPaper(paperId: String) {
        selectedPaper.value = paperId
    }

    /** The pages follow the chips; the report is the same for every subject, so nothing reloads. */
    fun onSubjectChanged() {}

    override fun refresh() {}
}

package tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.solralor.testengine.models.exam_response.ExamResponse
import flows.catchErrors
import norrator.NorraTorMainFragmentArgs

/**
 * The response sheet: the student's responses of one submission, one tab per subject
 * (GET scheduled-test/student-responses).
 */
class TabsViewModel(override val dataManager: DataManager, val args: NorraTorMainFragmentArgs) : BaseViewModel(dataManager) {

    val responseState = dataManager.fetchRepsonse(args.testId, args.deliveryId, args.category)

    /** One entry per subject; null until loaded (or when the call failed). */
    val responses = responseState.observeResponse(true)
        .catchErrors { handleError(it, false) }
        .launchInScope(viewModelScope, null as List<ExamResponse>?)

    /** Whether the subject tabs show (more than one subject); the binding observes it. */
    val showTabs = MutableLiveData<Boolean>()

    override fun refresh() {
        responseState.scheduleFetch()
    }
}

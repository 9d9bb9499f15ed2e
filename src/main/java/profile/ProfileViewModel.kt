package profile

import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager

class ProfileViewModel(
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    /**
     * Both flows are set up at construction, not in refresh(), which does nothing.
     */
    val profileDataFlow = dataManager.getProfileDataFlow.launchInScope(viewModelScope, null)
    val isIndividualStudentFlow = dataManager.getIsIndividualStudent.launchInScope(viewModelScope, false)

    override fun refresh() {}
}

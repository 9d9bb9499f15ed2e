package profile

import app.base.utils.launchInScope
import app.base2.BaseViewModel
import ca.d_2
import com.allaro.datamanager.DataManager

class ProfileViewModel(
    val dataManager: DataManager
) : BaseViewModel(dataManager) {

    /**
     * Both flows are set up at construction, not in initialize(), which does nothing.
     */
    val profileDataFlow = dataManager.getProfileDataFlow.launchInScope(d_2.t(this), null)
    val isIndividualStudentFlow = dataManager.getIsIndividualStudent.launchInScope(d_2.t(this), false)

    override fun initialize() {}
}

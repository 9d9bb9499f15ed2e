package app.profile.main

import androidx.lifecycle.viewModelScope
import app.base.utils.asStateFlow
import app.base.utils.launch
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class ProfileMainViewModel(
    var dataManager: DataManager
) : BaseViewModel(dataManager) {

    override fun refresh() {
        // This only triggers the fetch. The result reaches profileData through the data manager's
        // flow, not through this call.
        launch {
            dataManager.fetchProfileData()
        }
    }

    val profileData: StateFlow<ProfileData?> = dataManager.getProfileDataFlow
        .asStateFlow(initialValue = null, scope = viewModelScope)

    val admissionNumber = dataManager.getAdmissionNumberFlow.asStateFlow(
        initialValue = "",
        scope = viewModelScope
    )

    val isIndividualStudent = dataManager.getIsIndividualStudent.asStateFlow(
        initialValue = false,
        scope = viewModelScope
    )

    /**
     * Buffered channels accept one-off events without suspending until the buffer fills. Each
     * event is received once, by a single collector.
     */
    val profileUpdateEvents = Channel<Unit>(Channel.BUFFERED)
    val examEvents = Channel<Unit>(Channel.BUFFERED)
    val phaseEvents = Channel<Unit>(Channel.BUFFERED)
    val logoutEvents = Channel<Unit>(Channel.BUFFERED)
    val editEvents = Channel<Unit>(Channel.BUFFERED)
    val navigationEvents = Channel<String>(Channel.BUFFERED)
    val errorEvents = Channel<String>(Channel.BUFFERED)
    val messageEvents = Channel<String>(Channel.BUFFERED)

    /**
     * This is false before the first emission. Once profileData emits null, it becomes null rather
     * than false.
     */
    val examsPurchased = profileData.map { it?.isExamsPurchased }.asStateFlow(
        scope = viewModelScope,
        initialValue = false
    )
}

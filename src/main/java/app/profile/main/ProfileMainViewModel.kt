/*
 * Exposes the user's profile, admission number and student flags as state flows derived from the
 * data manager. It also offers buffered channels for one-off UI events.
 */
package app.profile.main

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import coroutines.launch
import network.unwrap

class ProfileMainViewModel(
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    override fun refresh() {
        // The fetched profile is saved, and reaches profileData through the data manager's flow.
        launch {
            dataManager.saveProfileData(dataManager.fetchProfileData().unwrap())
        }
    }

    /**
     * Eager sharing starts collecting in viewModelScope as soon as the ViewModel is built, so the
     * value stays null until the first emission.
     */
    val profileData: StateFlow<ProfileData?> = dataManager.getProfileDataFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val admissionNumber = dataManager.getAdmissionNumberFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, ""
    )

    val isIndividualStudent = dataManager.getIsIndividualStudent.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    /**
     * Buffered channels let a sender continue without suspending until the buffer fills, and each
     * event reaches only one receiver.
     */
    val profileUpdateEvents = Channel<Unit>(Channel.BUFFERED)
    val examEvents = Channel<Unit>(Channel.BUFFERED)
    val phaseEvents = Channel<Unit>(Channel.BUFFERED)
    val logoutEvents = Channel<Unit>(Channel.BUFFERED)
    val editEvents = Channel<Pair<String, String>>(Channel.BUFFERED)
    val navigationEvents = Channel<Unit>(Channel.BUFFERED)
    val errorEvents = Channel<Unit>(Channel.BUFFERED)
    val messageEvents = Channel<Unit>(Channel.BUFFERED)

    /**
     * A null profile maps to null, while the starting value before any emission is false.
     */
    val examsPurchased = profileData.map { it?.isExamsPurchased }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )
}

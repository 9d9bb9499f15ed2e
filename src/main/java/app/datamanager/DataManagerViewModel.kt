package app.datamanager

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager

/**
 * Un [BaseViewModel] qui conserve l'instance de [DataManager] qu'il reçoit.
 *
 * @param dataManager L'instance de [DataManager] transmise à [BaseViewModel] et conservée par ce ViewModel.
 */
class DataManagerViewModel(dataManager: DataManager) : BaseViewModel(dataManager){

    override fun refresh() {
    }

}

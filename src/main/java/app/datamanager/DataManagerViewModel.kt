package app.datamanager

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import logout.AppDependencies

/**
 * Un [BaseViewModel] qui conserve l'instance de [DataManager] qu'il reçoit.
 *
 * @param dataManager L'instance de [DataManager] transmise à [BaseViewModel] et conservée par ce ViewModel.
 */
class DataManagerViewModel(dataManager: DataManager) : BaseViewModel(dataManager){

    /**
     * The DataManager is exposed as AppDependencies, so callers of this property see only that
     * type's members.
     */
    val dataManager: AppDependencies = dataManager

    override fun refresh() {
    }

}

package app.placeholder

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager

/**
 * View model that only passes the data manager to its base.
 */
class PlaceholderViewModel(
    dataManager: DataManager
) : BaseViewModel(
    dataManager
) {
    override fun refresh() {
        // Nothing of its own to reload.
    }
}

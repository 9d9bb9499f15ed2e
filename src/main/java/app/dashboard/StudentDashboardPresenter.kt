/*
 * Ties a dashboard view model to BaseViewModel through the given DataManager.
 */
package app.dashboard

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager

class StudentDashboardPresenter(
    override val dataManager: DataManager,
) : BaseViewModel(dataManager) {
    override fun refresh() {

    }

}

/*
 * Defines a view model on the shared base class whose refresh does nothing.
 */
package app.faq

import logout.AppDependencies
import app.base2.BaseViewModel

class FaqViewModel(dataManager: AppDependencies) :
    BaseViewModel(dataManager) {
    override fun refresh() {
    }
}

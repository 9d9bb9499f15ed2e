/*
 * Holds two conflated navigation-event channels; unread sends collapse into one, so each collector
 * sees at most one pending event.
 */
package app.signup

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

class SignUpViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    val loginEvents = Channel<Unit>(Channel.CONFLATED)
    val mobileNoEvents = Channel<Unit>(Channel.CONFLATED)

    override fun refresh() {
    }
}

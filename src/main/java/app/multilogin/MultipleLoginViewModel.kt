package app.multilogin

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

/**
 * The "logged in elsewhere" screen: its only action, Continue, leads to the login screen.
 */
class MultipleLoginViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {

    /** Conflated, so repeated taps before collection give one navigation. */
    val continueEvents = Channel<Unit>(Channel.CONFLATED)

    fun onContinueClick() {
        continueEvents.trySend(Unit)
    }

    override fun refresh() {
    }
}

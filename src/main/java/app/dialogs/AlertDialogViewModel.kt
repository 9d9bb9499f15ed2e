package app.dialogs

import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel

class AlertDialogViewModel constructor(
        val message: String,
        authDataManager: DataManager
) : BaseViewModel(authDataManager) {
    /**
     * Nothing to reload; the message is fixed at construction.
     */
    override fun refresh() {

    }

    // Conflated: only the latest pending event is kept.
    val events = Channel<Unit>(Channel.CONFLATED)



}

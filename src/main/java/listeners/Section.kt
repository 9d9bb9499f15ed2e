package listeners

import app.base.utils.scope
import app.notifications.NotificationsManagerImpl
import callbacks.TokenCallbacks
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives Firebase's token for NotificationsManagerImpl.register: a token is registered with the
 * server for the given admission number, a failure goes to onFailure.
 */
class Section(
    private val onFailure: TokenCallbacks.OnFailure,
    private val manager: NotificationsManagerImpl,
    private val admissionNumber: String
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful || task.result == null) {
            onFailure.onFailure(task.exception)
            return
        }
        if (admissionNumber.isNotEmpty()) manager.admissionNumber = admissionNumber
        scope.launch(Dispatchers.IO) { manager.registerToken(task.result) }
    }
}

/*
 * Saves the registered user id and password through the data manager, then posts a login event;
 * the class wraps this as a suspending scope block.
 */
package auth.signup.success

import app.base.utils.trySendCatching
import kotlinx.coroutines.CoroutineScope

class SaveCredentialsCoroutine(private val viewModel: SuccessViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveCredentials()
}

suspend fun SuccessViewModel.saveCredentials() {
    dataManager.setAdmissionNumber(userId)
    dataManager.setPassword(password)
    loginEvents.trySendCatching(Unit)
}

package auth.signup.success

import app.base.utils.trySendCatching

suspend fun SuccessViewModel.saveCredentials() {
    dataManager.setAdmissionNumber(userId)
    dataManager.setPassword(password)
    // Sent only after both credential values have been stored.
    loginEvents.trySendCatching(Unit)
}

/*
 * Signals the view model's logout event channel with a Unit.
 */
package app.deleteaccount

import app.base.utils.trySendCatching

suspend fun logOutApiCall(viewModel: VerifyOtpViewModel) {
    viewModel.logoutEvent.trySendCatching(Unit)
}

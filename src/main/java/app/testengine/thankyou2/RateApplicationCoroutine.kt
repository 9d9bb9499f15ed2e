/*
 * Sends an app rating to the repository inside withLoadingDefault and waits for the result on the
 * IO dispatcher. It then signals the UI: a rating of "5" dismisses the rating dialog, and any
 * other value shows a thank-you dialog. Failures are logged, passed to handleError with false and
 * signalled on eventChannel.
 */
package app.testengine.thankyou2

import testengine.utils.AwaitCoroutine
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rating.AppRateRequest

suspend fun ThankYouViewModel.rateApplicationApiCall(ratingRequest: AppRateRequest,rating:String) {
    withLoadingDefault {
        try {
            val result = repository.appRateApiCall(ratingRequest)
            withContext(Dispatchers.IO) {
                // This runs before the dialog events, so an exception thrown here skips them and
                // goes to the catch block.
                AwaitCoroutine(result)
            }
            Logger.debug("rateApplicationApiCallSuccess","TestEngineThankYouViewModel")
            when {
                // The compare ignores case, so "4", "" or " 5" all take the else branch.
                rating.equals("5",true) -> {
                    Logger.debug("RatingDialogDismiss","TestEngineThankYouViewModel")
                    ratingDismissEvents.trySendCatching(Unit)
                }
                else -> {
                    Logger.debug("showThankYouDialog","TestEngineThankYouViewModel")
                    showThankYouDialog.trySendCatching(Unit)
                }
            }

            } catch (e: Exception) {
            Logger.debug("rateApplicationApiCallError "+e?.message,"TestEngineThankYouViewModel")
            handleError(e, false)
            eventChannel.trySendCatching(Unit)
        }
    }
}

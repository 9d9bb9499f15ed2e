/*
 * Exposes the next-button handler as a suspend function of CoroutineScope and chooses which OTP
 * send runs inside withLoadingDefault.
 */
package signup

import app.base.utils.withLoadingDefault
import kotlinx.coroutines.CoroutineScope

class OnNextButtonClickedCoroutine(private val viewModel: EnterMobileNoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onNextButtonClicked()
}

suspend fun EnterMobileNoViewModel.onNextButtonClicked() {
    // True runs the reset continuation, false the mobile one, and each receives this view model.
    if (mobileRequired)
        withLoadingDefault {
            SendOtpResetContinuation(this@onNextButtonClicked)()
        }
    else
        withLoadingDefault {
            SendOtpMobileContinuation(this@onNextButtonClicked)()
        }
}

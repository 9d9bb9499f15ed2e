/*
 * Sends the trimmed mobile number to request a verification OTP and posts the response, paired
 * with mobileRequired, to singleEventChannel; showError handles any exception.
 */
package signup

import app.base.utils.trySendCatching
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationReq
import network.unwrap

internal class SendOtpMobileContinuation(
    private val viewModel: EnterMobileNoViewModel,
) {

    /** Body of the coroutine started by sendOtpForMobileVerification */
    suspend operator fun invoke(): Any {
        // The value is whatever trySendCatching or showError returns, hence the Any return type.
        return try {
            val req = SendOtpForMobileVerificationReq(mobileNumber = viewModel.mobileNo.value.trim())
            val result = viewModel.dataManager.sendOtpForMobileVerification(req).unwrap()
            viewModel.singleEventChannel.trySendCatching(result to viewModel.mobileRequired)
        } catch (e: Exception) {
            EnterMobileNoViewModel.showError(viewModel, e)
        }
    }
}

/*
 * Requests a reset-password OTP with the trimmed input as user id, writes that id onto the
 * response and posts it with mobileRequired; showError handles any exception.
 */
package signup

import app.base.utils.trySendCatching
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationReq
import network.unwrap

internal class SendOtpResetContinuation(
    private val viewModel: EnterMobileNoViewModel,
) {

    /** Body of the coroutine started by sentOtpForResetPassword */
    suspend operator fun invoke(): Any {
        return try {
            val req = SendOtpForMobileVerificationReq(userId = viewModel.mobileNo.value.trim())
            // The response's userId is overwritten with the trimmed input, so the receiver gets
            // the id that was submitted.
            val result = viewModel.dataManager.sendOtpForResetPassword(req).unwrap().also {
                it.userId = viewModel.mobileNo.value.trim()
            }
            viewModel.singleEventChannel.trySendCatching(result to viewModel.mobileRequired)
        } catch (e: Exception) {
            EnterMobileNoViewModel.showError(viewModel, e)
        }
    }
}

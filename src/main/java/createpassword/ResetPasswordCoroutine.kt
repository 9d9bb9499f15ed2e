/*
 * Suspend function that builds a password reset request from the OTP response and the view model's
 * entered password. It sends the request through the data manager, then posts the user id and new
 * password to the view model's conflated reset event channel.
 */
package createpassword

import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import com.allaro.datamanager.model.sign_up.ResetPasswordRequest
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse

import app.base.utils.trySendCatching

import kotlinx.coroutines.CoroutineScope

import network.unwrap

class ResetPasswordCoroutine(
    private val response: SendOtpForMobileVerificationResponse,
    private val viewModel: CreatePasswordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = ResetPasswordRequest(
            response.mobileNumber,
            response.userId ?: "",
            response.otp ?: "",
            viewModel.passwordState.value,
            viewModel.passwordState.value
        )

        val resetPasswordResponse = viewModel.dataManager.resetPassword(
            request
        )

        // If unwrap throws, the send below is skipped, so reset events only follow a returned
        // reset call.
        resetPasswordResponse.unwrap()

        viewModel.resetEvents.trySendCatching(
            RegisterNewUserResponse(
                response.userId!!,
                viewModel.passwordState.value,
            )
        )
    }
}

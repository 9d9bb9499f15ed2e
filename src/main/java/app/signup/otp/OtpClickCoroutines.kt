/*
 * Wraps four EnterOtpViewModel actions as suspend functions that take a CoroutineScope, which none
 * of them uses. Resend and reset-password validation catch exceptions and show their error text as
 * a toast. Reset and plain validation let failures reach the caller.
 */
package app.signup.otp

import app.base2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import network.toErrorMessage

// The OTP screen's click handlers, started by OtpEntryBindingImpl.

class ResendOtpCoroutine(private val viewModel: EnterOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.resendOtp()
        } catch (e: Exception) {
            // The message goes out through BaseViewModel's static helper, with this view model
            // passed in.
            BaseViewModel.showToastMessage(viewModel, e.toErrorMessage())
        }
    }
}

class ResetFieldsCoroutine(private val viewModel: EnterOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetFields()
}

/**
 * An exception from validateOtp is not caught here.
 */
class ValidateOtpCoroutine(private val viewModel: EnterOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validateOtp()
}

class ValidateOtpForResetPasswordCoroutine(private val viewModel: EnterOtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.validateOtpForResetPassword()
        } catch (e: Exception) {
            BaseViewModel.showToastMessage(viewModel, e.toErrorMessage())
        }
    }
}

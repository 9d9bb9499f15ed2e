/*
 * Sends the change-password request for ChangePasswordViewModel while a loading state is shown. On
 * success it hands off to the view model, and on failure it reports the error as a toast or as a
 * password field message.
 */
package app.profile.changepassword

import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.datamanager.model.profile.ChangePasswordReq
import com.allaro.education.R
import kotlinx.coroutines.CoroutineScope
import network.toErrorMessage
import network.unwrap

/**
 * Wraps the suspend extension below as a function object that takes a CoroutineScope. The scope
 * argument itself is not used.
 */
class ChangePasswordCoroutine(private val viewModel: ChangePasswordViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword()
}

suspend fun ChangePasswordViewModel.changePassword() {
    withLoadingDefault {
      try {
        val password = password
        val confirmPassword = confirmPassword
        val response = dataManager.changePassword(
            ChangePasswordReq(password.value, confirmPassword.value)
        )
        response.unwrap()
        // Reached only when both changePassword and unwrap return without throwing.
        onPasswordUpdatedSuccessfully()
      } catch (e: Exception) {
        val errorMsg = e.toErrorMessage()
        // A blank error message falls back to a generic toast. Otherwise the text is shown under
        // the password field, and the view model clears it on the next edit of either input.
        if (errorMsg.isBlank()) {
          BaseViewModel.showToastRes(this@changePassword, R.string.something_went_wrong)
        } else {
          passwordError.value = errorMsg
        }
      }
    }
}

package app.profile.changepassword

import app.base.utils.withLoadingDefault
import com.allaro.datamanager.model.profile.ChangePasswordReq
import com.allaro.education.R
import network.checkResponse
import network.errorMessage

fun ChangePasswordViewModel.changePassword() {
  launch {
    withLoadingDefault {
      try {
        val password = password
        val confirmPassword = confirmPassword
        // Both values are read once here, so edits made while the request runs aren't sent.
        val response = dataManager.changePassword(
            ChangePasswordReq(password.value, confirmPassword.value)
        )
        checkResponse(response)
        onPasswordUpdatedSuccessfully()
      } catch (e: Exception) {
        val errorMsg = errorMessage(e)
        // A blank message falls back to the generic toast. Any other message is shown as the
        // password field error.
        if (errorMsg.isBlank()) {
          showToastRes(R.string.something_went_wrong)
        } else {
          passwordErrorFlow.value = errorMsg
        }
      }
    }
  }
}

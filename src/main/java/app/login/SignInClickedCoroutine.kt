package app.login

import app.base.error.messageOf
import app.base.ui.showToastRes
import app.base.utils.withLoadingDefault
import com.allaro.education.R

class SignInClickedCoroutine(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        viewModel.withLoadingDefault {
            try {
                // Both fields are trimmed before login, so surrounding whitespace never reaches
                // loginUser.
                val uniqueId = viewModel.uniqueIdFlow.value.trim()
                val pin = viewModel.pinFlow.value.trim()

                viewModel.loginUser(uniqueId,pin)

            } catch (e: Exception) {
                e.printStackTrace()
                val ex = e.messageOf()
                // A blank error message falls back to the generic toast; any other text goes to
                // errorStringFlow.
                if (ex.isBlank())
                    viewModel.showToastRes(R.string.something_went_wrong)
                else
                    viewModel.errorStringFlow.value = ex
            }
        }
    }
}

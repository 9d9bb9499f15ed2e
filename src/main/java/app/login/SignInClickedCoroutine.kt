/*
 * Signs the user in with the view model's current id and pin inside its default loading wrapper,
 * and reports any failure back through the view model.
 */
package app.login

import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.education.R
import kotlinx.coroutines.CoroutineScope
import network.toErrorMessage

class SignInClickedCoroutine(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.withLoadingDefault {
            try {
                // Trimming drops leading and trailing spaces, so " ab12 " is sent as "ab12".
                val uniqueId = viewModel.uniqueIdFlow.value.trim()
                val pin = viewModel.pinFlow.value.trim()

                viewModel.loginUser(uniqueId,pin)

            } catch (e: Exception) {
                e.printStackTrace()
                val ex = e.toErrorMessage()
                // If the converted message is blank, a generic toast is shown; otherwise the text
                // is put on errorStringFlow.
                if (ex.isBlank())
                    BaseViewModel.showToastRes(viewModel, R.string.something_went_wrong)
                else
                    viewModel.errorStringFlow.value = ex
            }
        }
    }
}

package createpassword

import app.base2.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import signup.additionaldetails.StringCallback

/**
 * ViewModel for handling the create password screen in the Application.
 *
 * @property args the data passed from the previous screen to this ViewModel.
 * @property dataManager the [DataManager] used to send the new password
 */
class CreatePasswordViewModel(
    val args: CreatePasswordFragmentArgs, val repository: StringCallback?,
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    /**
     * Whether this screen resets an existing password, as passed in [args].
     */
    val isPasswordReset = args.isResetPasswordEvent


    /**
     * The password that is entered by the user.
     */
    val passwordState = MutableStateFlow("")

    /**
     * The password that is re-entered by the user.
     */
    val confirmPasswordState = MutableStateFlow("")

    /**
     * Emits once the password has been reset.
     */
    val resetEvents = Channel<RegisterNewUserResponse>(Channel.CONFLATED)

    /**
     * The message to indicate error in password entry.
     */
    val passwordError = MutableStateFlow("").also { error ->
        viewModelScope.launch {
            // StateFlows always hold a value, so this emits at once and again on every change of
            // either input. Each emission resets the error to empty.
            combine(
                passwordState,
                confirmPasswordState
            ) { _, _ ->
                ""
            }.collectLatest { error.value = it }
        }
    }

    /**
     * The message to indicate error in re-password entry.
     */
    val confirmPasswordError =
        MutableStateFlow("").also { glue ->

            // Any change of either input clears the re-entered password error
            viewModelScope.launch {
                combine(
                    passwordState,
                    confirmPasswordState
                ) { _, _ -> }
                    .collectLatest { glue.value = "" }
            }

        }

    override fun refresh() {
    }

    /**
     * Clearing inputs runs after the base cleanup. It resets both inputs and passwordError, but
     * not confirmPasswordError.
     */
    override fun onCleared() {
        super.onCleared()
        clearInputs()
    }

    /**
     * Clear the password and re-password inputs.
     */
    fun clearInputs() {
        passwordState.value = ""
        confirmPasswordState.value = ""
        passwordError.value = ""
    }
}

/*
 * Holds the change-password form: two input flows, an error message for each, and a navigation
 * event channel. Two collectors clear the errors whenever either input changes. After a successful
 * request, onPasswordUpdatedSuccessfully saves the password, shows a toast, signals navigation and
 * empties the inputs.
 */
package app.profile.changepassword

import androidx.lifecycle.viewModelScope
import app.base.utils.trySendCatching
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.education.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {
    val password = MutableStateFlow("")
    val confirmPassword = MutableStateFlow("")
    /**
     * The channel is conflated, so while no one collects, a new event replaces the pending one
     * instead of queueing.
     */
    val navigationEvents = Channel<Unit>(Channel.CONFLATED)
    val passwordError = MutableStateFlow("")
    val confirmPasswordError = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // combine emits once for the initial pair and again on each later change of either
            // field. Any edit therefore clears an error left by a failed request.
            combine(password, confirmPassword) { _, _ ->

            }
                .collectLatest {
                    passwordError.value = ""
                }
        }
        viewModelScope.launch {
            combine(password, confirmPassword) { _, _ ->

            }
                .collectLatest {
                    confirmPasswordError.value = ""
                }
        }
    }

    override fun refresh() {
        //nothing to do
    }

    internal suspend fun onPasswordUpdatedSuccessfully() {
        // This must run before the inputs are emptied below, because the password is read from
        // password.value.
        dataManager.setPassword(password.value)
        showToastRes(this, R.string.password_change_msg)
        navigationEvents.trySendCatching(Unit)
        // When these values change, the collectors in init also run and clear both error messages.
        password.value = ""
        confirmPassword.value = ""
    }
}

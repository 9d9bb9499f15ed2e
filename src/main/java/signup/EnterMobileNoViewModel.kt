/*
 * Holds the typed mobile number or user id, works out whether it may be submitted, and exposes
 * conflated channels and an error text to the screen. The two continuation classes read mobileNo
 * and mobileRequired and post their results back here.
 */
package signup

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.allaro.education.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.toErrorMessage

class EnterMobileNoViewModel(
    args: EnterMobileNoFragmentArgs,
    override val dataManager: DataManager,
) : BaseViewModel(dataManager) {
    /**
     * Taken from the reset-password flag of the navigation args; it loosens validation and is sent
     * along with each OTP response.
     */
    val mobileRequired = args.isResetPasswordEvent

    val mobileNo = MutableStateFlow("")

    /**
     * Trimmed input must be non-empty; when mobileRequired is true that is enough, otherwise its
     * length must be exactly 10. Example: 9876543210 passes, while 98765 43210 has 11 characters
     * and fails unless mobileRequired is true.
     */
    val isValid: StateFlow<Boolean> = mobileNo.map {
        it.trim()
            .isNotEmpty() && if (mobileRequired)
            it.trim().isNotEmpty()
        else it
            .trim().length == 10
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * CONFLATED keeps only the newest unread event, so a second response sent before the first is
     * received replaces it.
     */
    val singleEventChannel = Channel<Pair<SendOtpForMobileVerificationResponse, Boolean>>(Channel.CONFLATED)

    override fun refresh() {
    }

    val actionFlow = Channel<String>(Channel.CONFLATED)

    val errorMessage = MutableStateFlow("")

    companion object {
        internal fun showError(
            viewModel: EnterMobileNoViewModel,
            throwable: Exception,
        ) {
            // A blank error text falls back to the generic something_went_wrong toast; any other
            // text goes to errorMessage.
            if (throwable.toErrorMessage().isBlank()) BaseViewModel.showToastRes(
                viewModel, R.string.something_went_wrong
            )
            else viewModel.errorMessage.value = throwable.toErrorMessage()
        }
    }
}

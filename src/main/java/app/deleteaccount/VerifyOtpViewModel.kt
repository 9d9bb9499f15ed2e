/*
 * Holds the state of the delete-account OTP screen: four digit flows, timer, loading and error
 * flows, and conflated channels for one-shot events, each keeping only its latest unsent Unit. On
 * creation it waits for the first non-null profile, masks the mobile number and sends the first
 * OTP under the default loading wrapper. resendOtp later replaces otpVerificationJob, which
 * onCleared cancels. removeAccount joins the four digits and asks the data manager to delete the
 * account.
 */
package app.deleteaccount

import app.base2.BaseViewModel
import app.base.utils.launchInScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.profile.ValidateOtpForDeleteAccountReq
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import network.toErrorMessage

class VerifyOtpViewModel @Inject constructor(
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    /**
     * Ticker job set by resendOtp; it is cancelled before each replacement and in onCleared, so at
     * most one ticker started this way runs.
     */
    var otpVerificationJob: Job? = null

    private val OTP_LENGTH = 1
    val otpDigit1 = MutableStateFlow("")
    val otpDigit2 = MutableStateFlow("")
    val otpDigit3 = MutableStateFlow("")
    val otpDigit4 = MutableStateFlow("")

    val resendTimer = MutableStateFlow(60)
    val otpLength = MutableStateFlow(OTP_LENGTH)
    val verifyEvents = Channel<Unit>(Channel.CONFLATED)
    val isLoading = MutableStateFlow(false)

    val profileFlow = dataManager.getProfileDataFlow
        .launchInScope(viewModelScope, null)

    val maskedMobileNumber = MutableStateFlow("")
    val isResendVisible = MutableStateFlow(false)
    val errorMessage = MutableStateFlow("")
    val logoutEvent = Channel<Unit>(Channel.CONFLATED)
    val showErrorBanner = MutableStateFlow(false)
    val resendEvent = Channel<Unit>(Channel.CONFLATED)
    val otpValidationFailedEvent = Channel<Unit>(Channel.CONFLATED)
    val removeAccountEvent = Channel<Unit>(Channel.CONFLATED)

    init {
        viewModelScope.launch {
            // Waits for the stored profile, so the number is known before the first OTP request.
            val profileData = profileFlow.filterNotNull().first()
            val number = profileData?.personalDetails?.mobileNumber
            number?.let { numStr ->
                val masked = buildString {
                    // Replaces the characters at indices 2 to 7 with X, so "9876543210" becomes
                    // "98XXXXXX10"; a 5-character number keeps only its first two characters.
                    numStr.forEachIndexed { index, char ->
                        if (index in 2..7) append('X') else append(char)
                    }
                }
                maskedMobileNumber.value = masked
            }
            withLoadingDefault { verifyOtpSendOtp() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        otpVerificationJob?.cancel()
    }

    /**
     * Concatenates the digit flows in order; empty digits just shorten the result, so "1", "",
     * "3", "4" gives "134".
     */
    fun getOtp(): String = otpDigit1.value + otpDigit2.value + otpDigit3.value + otpDigit4.value
    override fun refresh() = Unit

    suspend fun removeAccount() {
        try {
            val otp  = getOtp()
            val request = ValidateOtpForDeleteAccountReq(otpString = otp)
            // Only a successful response emits resendEvent, which shows the congrats dialog;
            // failures emit nothing, and exceptions show the error banner.
            if (dataManager.deleteAccount(request).isSuccessful) {
                this.resendEvent.trySendCatching(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage.value = e.toErrorMessage()
            showErrorBanner.value = true
        }
    }
}

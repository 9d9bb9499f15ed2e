/*
 * Holds the state for a four-digit OTP entry screen. It can resend the code and check the entered
 * code, either for mobile verification or for password reset. Each digit sits in its own state
 * flow, and the four are joined into the code at the moment of a request. Creating the view model
 * starts a 30-second resend countdown, and each successful resend starts another one. When a check
 * succeeds, the entered code is written into the shared args.metaData object, and that object is
 * sent on a conflated channel for the screen to act on.
 */
package app.signup.otp

import androidx.lifecycle.viewModelScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationReq
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.solralor.base.exceptions.ApiErrorException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.toErrorMessage
import network.unwrap

class EnterOtpViewModel(
    val args: OtpFragmentArgs,
    override val dataManager: DataManager
) : BaseViewModel(dataManager) {

    val mobileNumber = args.metaData.mobileNumber
    private val userId = args.metaData.userId
    val currentStep = MutableStateFlow(1)
    /**
     * A conflated channel keeps only the latest undelivered value, so a second success before
     * collection replaces the first.
     */
    val verifiedEvents = Channel<SendOtpForMobileVerificationResponse>(Channel.CONFLATED)
    val resetPasswordEvents = Channel<SendOtpForMobileVerificationResponse>(Channel.CONFLATED)
    val digit1 = MutableStateFlow("")
    val digit2 = MutableStateFlow("")
    val digit3 = MutableStateFlow("")
    val digit4 = MutableStateFlow("")
    val pendingEvents = Channel<Any>(Channel.CONFLATED)
    /**
     * This is the number of seconds left before a resend, counted down once per tick.
     */
    val resendCountdown = MutableStateFlow(30)

    init {
        startResendTimer()
    }

    private fun getEnteredOtp(): String {
        // Empty digits just shorten the result: "1", "2", "", "4" gives "124".
        return digit1.value + digit2.value + digit3.value + digit4.value
    }

    fun startResendTimer() {
        // Each call launches a separate coroutine in viewModelScope, which cancels it when the
        // view model is cleared.
        viewModelScope.launch {
            // The ticker fires every 1000 ms, starting one period after creation. From 30, the
            // value reaches 0 at the 30th tick and is reset at the 31st.
            val ticker = ticker(1000)
            try {
                // Counts the resend countdown down; at zero it is reset to 30 and the ticker stops
                for (tick in ticker) {
                    if (resendCountdown.value == 0) {
                        resendCountdown.value = 30
                        ticker.cancel()
                    } else {
                        resendCountdown.value -= 1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                // Cancelling here stops the ticker's producer even when the loop ends through
                // cancellation or an error.
                ticker.cancel()
            }
        }
    }

    override fun refresh() {}

    suspend fun resendOtp() {
        // The args flag chooses the endpoint. Both paths run inside withLoadingDefault.
        if (args.isResetPasswordEvent) withLoadingDefault { sendOtpForResetPassword() }
        else withLoadingDefault { sendOtpForMobileVerification() }
    }

    suspend fun resetFields() {
        // The 200 ms delay comes before the signal, and the signal is a plain Unit on a conflated
        // channel.
        delay(200)
        pendingEvents.trySendCatching(Unit)
    }

    private suspend fun sendOtpForMobileVerification() {
        val res = dataManager.sendOtpForMobileVerification(
            SendOtpForMobileVerificationReq(
                mobileNumber = mobileNumber
            )
        ).unwrap()
        args.metaData.otp = getEnteredOtp()
        showToastMessage(this, "Otp send to ${res.mobileNumber}")
        startResendTimer()

    }

    private suspend fun sendOtpForResetPassword() {
        val res = dataManager.sendOtpForResetPassword(
            SendOtpForMobileVerificationReq(
                userId = userId
            )
        ).unwrap()
        args.metaData.otp = getEnteredOtp()
        showToastMessage(this, "Otp send to ${res.mobileNumber}")
        startResendTimer()

    }

    suspend fun validateOtp() {
        // Only ApiErrorException is caught and shown as a toast. Any other exception reaches the
        // caller, and this call is not wrapped in a loading helper.
        try {
            dataManager.validateOtp(
                SendOtpForMobileVerificationResponse(
                    mobileNumber = mobileNumber,
                    otp = getEnteredOtp()
                )
            ).unwrap()
            args.metaData.otp = getEnteredOtp()
            // The same metaData object received in args is sent, now with otp filled in.
            verifiedEvents.trySendCatching(args.metaData)
        } catch (e: ApiErrorException) {
            showToastMessage(this, e.toErrorMessage())
        }
    }

    /**
     * Unlike validateOtp, this one has no catch, so request errors are left to withLoadingDefault
     * and its caller.
     */
    suspend fun validateOtpForResetPassword() = withLoadingDefault {
        dataManager.validateOtpForResetPassword(
            SendOtpForMobileVerificationResponse(
                mobileNumber = mobileNumber,
                otp = getEnteredOtp(),
                userId = args.metaData.userId
            )
        ).unwrap()
        args.metaData.otp = getEnteredOtp()
        resetPasswordEvents.trySendCatching(args.metaData)
    }
}

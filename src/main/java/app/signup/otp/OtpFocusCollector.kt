package app.signup.otp

import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment

/**
 * Requests focus on the first input for each event received
 */
suspend fun OtpFocusCollector(fragment: EnterOtpFragment) {
    try{
        for (event in fragment.viewModel.pendingEvents) {
            // The event's value is ignored; every event refocuses the first input.
            fragment.binding.firstInput.requestFocus()
        }
    }catch (throwable:Exception){
        throwable.printStackTrace()
        throw throwable
    }
}

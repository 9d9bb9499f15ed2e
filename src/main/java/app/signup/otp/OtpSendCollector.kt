package app.signup.otp

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment

/**
 * Navigates on for each verification response received from the view model
 */
suspend fun OtpSendCollector(fragment: EnterOtpFragment) {
    // Failures are logged, then rethrown so the collecting coroutine still fails.
    try{
        // Each received response triggers its own navigation.
        for (response in fragment.viewModel.verifiedEvents) {
            fragment.findNavController()
                .navigate(EnterOtpToAdditionalDetailsAction(response))
        }
    }catch (throwable:Exception){
        throwable.printStackTrace()
        throw throwable
    }
}

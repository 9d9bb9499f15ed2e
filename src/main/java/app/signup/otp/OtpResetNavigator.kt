/*
 * Turns each reset-password event from the fragment's view model into navigation to the
 * create-password screen. Each response is packed into a fresh Bundle under the keys
 * OtpFragmentArgs.fromBundle reads, with the reset flag forced to true. The loop suspends between
 * events and ends when the channel closes.
 */
package app.signup.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.allaro.education.R
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment
import java.io.Serializable

suspend fun OtpResetNavigator(fragment: EnterOtpFragment) {
    try{
        for (response in fragment.viewModel.resetPasswordEvents) {
            val bundle= Bundle()
            // Parcelable is tried first. A response type that is neither Parcelable nor
            // Serializable leaves metaData out, and fromBundle then throws for the missing key.
            if (Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                bundle.putParcelable("metaData", response)
            } else if (Serializable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                bundle.putSerializable("metaData", response as Serializable)
            }
            bundle.putBoolean("isResetPasswordEvent",true)
            fragment.findNavController().navigate(R.id.action_enterOtpFragment_to_createPasswordFragment,bundle)
        }
    }catch (e:Exception){
        e.printStackTrace()
        throw e
    }
}

/*
 * Carries the OTP response and the reset-password flag for
 * action_enterMobileNoFragment_to_enterOtpFragment and packs both into a Bundle under the keys
 * "metaData" and "isResetPasswordEvent".
 */
package signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.allaro.education.R
import java.io.Serializable

data class ActionEnterMobileNoFragmentToEnterOtpFragment(
    val metaData: SendOtpForMobileVerificationResponse,
    val isResetPasswordEvent: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_enterMobileNoFragment_to_enterOtpFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a response type that implements both is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                result.putParcelable("metaData", metaData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                result.putSerializable("metaData", metaData as Serializable)
            } else {
                // Reached only when the response type implements neither interface, and then every
                // getArguments call throws.
                throw UnsupportedOperationException(SendOtpForMobileVerificationResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isResetPasswordEvent", isResetPasswordEvent)
            return result
        }
}

/*
 * Builds the navigation action from the OTP screen to the additional-details screen and carries
 * one OTP response as its argument. getArguments puts that response into a Bundle under the key
 * "metaData", as a Parcelable or as a Serializable. Equality and hash code depend only on the
 * response, so two actions that carry equal responses are equal.
 */
package app.signup.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import com.allaro.education.R
import java.io.Serializable

class EnterOtpToAdditionalDetailsAction(
    val response: SendOtpForMobileVerificationResponse
) : NavDirections {

    override fun getActionId(): Int = R.id.action_enterOtpFragment_to_additionalDetailsMainFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so the same branch
        // is taken for every instance.
        if (Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
            result.putParcelable("metaData", response as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
            result.putSerializable("metaData", response as Serializable)
        }
        else {
            // This is reached only if the response class implements neither interface, and the
            // action then cannot be turned into arguments.
            throw UnsupportedOperationException(SendOtpForMobileVerificationResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")        }
        return result
    }

    override fun toString(): String {
        return "ActionEnterOtpFragmentToAdditionalDetailsMainFragment(metaData=${response})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterOtpToAdditionalDetailsAction) return false
        return response == other.response
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }
}

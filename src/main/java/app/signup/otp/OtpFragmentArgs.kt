/*
 * Holds the navigation arguments for the OTP entry screen and rebuilds them from a Bundle through
 * fromBundle. The metaData key is required and must hold a non-null response, while
 * isResetPasswordEvent is optional and falls back to false.
 */
package app.signup.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import java.io.Serializable

data class OtpFragmentArgs(
    val metaData: SendOtpForMobileVerificationResponse,
    val isResetPasswordEvent: Boolean
): NavArgs {
    override fun toString(): String =
        "EnterOtpFragmentArgs(metaData=$metaData, isResetPasswordEvent=$isResetPasswordEvent)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // Set before reading so the Bundle can unparcel the response class with this app's
            // class loader.
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("metaData")) {
                throw IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                    SendOtpForMobileVerificationResponse::class.java)) {
                throw UnsupportedOperationException("${SendOtpForMobileVerificationResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still throws here instead of producing args.
            val metaData = bundle["metaData"] as SendOtpForMobileVerificationResponse?
                ?: throw IllegalArgumentException("Argument \"metaData\" is marked as non-null but was passed a null value.")
            // A missing flag key yields false.
            return OtpFragmentArgs(
                metaData = metaData,
                isResetPasswordEvent = bundle.containsKey("isResetPasswordEvent") && bundle.getBoolean("isResetPasswordEvent"))
        }
    }
}

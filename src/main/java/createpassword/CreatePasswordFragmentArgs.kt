/*
 * Rebuilds the create-password screen's arguments from a Bundle, reading the keys "metaData" and
 * "isResetPasswordEvent". When a key is absent, it falls back to null or false, matching the
 * constructor defaults.
 */
package createpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import java.io.Serializable

data class CreatePasswordFragmentArgs(
    val metaData: SendOtpForMobileVerificationResponse? = null,
    val isResetPasswordEvent: Boolean = false
):NavArgs{

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
            // The Bundle's class loader is set before any value is read, so a stored Parcelable
            // metaData can be unmarshalled with this app's classes.
            bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
            return CreatePasswordFragmentArgs(
                if (bundle.containsKey("metaData")) {
                    // This type check only runs when the key is present. A response type that is
                    // neither Parcelable nor Serializable makes reading fail even though a value
                    // was stored.
                    if (!Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                        throw UnsupportedOperationException(SendOtpForMobileVerificationResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The nullable cast lets an explicitly stored null come through as null rather
                    // than failing.
                    bundle.get("metaData") as SendOtpForMobileVerificationResponse?
                } else
                    null,
                if (bundle.containsKey("isResetPasswordEvent"))
                    bundle.getBoolean("isResetPasswordEvent")
                else
                    false,
            )
        }
    }
}

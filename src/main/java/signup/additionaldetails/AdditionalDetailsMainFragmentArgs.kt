/*
 * Rebuilds the additional-details screen's argument from a navigation Bundle. fromBundle reads the
 * "metaData" key and accepts it only if SendOtpForMobileVerificationResponse is Parcelable or
 * Serializable. It throws when the key is absent or holds null, so every instance it returns has a
 * non-null value.
 */
package signup.additionaldetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse
import java.io.Serializable

data class AdditionalDetailsMainFragmentArgs(
    val metaData: SendOtpForMobileVerificationResponse
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : AdditionalDetailsMainFragmentArgs{
            // Sets the Bundle's class loader to this class's loader so that a parcelled value can
            // be unmarshalled into the app's own class.
            bundle.setClassLoader(AdditionalDetailsMainFragmentArgs::class.java.classLoader)
            val hasMetaData = bundle.containsKey("metaData")
            val metaData : SendOtpForMobileVerificationResponse?
            if (hasMetaData) {
                if (Parcelable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(SendOtpForMobileVerificationResponse::class.java)) {
                    @Suppress("DEPRECATION")
                    metaData = bundle.get("metaData") as SendOtpForMobileVerificationResponse?
                } else {
                    throw UnsupportedOperationException(SendOtpForMobileVerificationResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null ends up here and is rejected, because the
                // property type is non-nullable.
                if (metaData == null) {
                    throw IllegalArgumentException("Argument \"metaData\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue")
            }
            return AdditionalDetailsMainFragmentArgs(
                metaData
            )
        }
    }
}

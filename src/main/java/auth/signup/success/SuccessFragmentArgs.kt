/*
 * Holds the success screen's navigation arguments: a required registration response and an
 * optional reset-password flag. fromBundle rebuilds them from a Bundle and throws if the response
 * key is missing, if the response type can't be stored in a bundle, or if the stored value is
 * null.
 */
package auth.signup.success

import android.os.Bundle
import android.os.Parcelable
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import androidx.navigation.NavArgs
import java.io.Serializable

data class SuccessFragmentArgs(

    val metaData: RegisterNewUserResponse,
    val isResetPasswordEvent: Boolean = false

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            // Set before reading, so that the Parcelable response is unmarshalled with this
            // class's loader.
            bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("metaData")) {
                throw IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java) &&
                !Serializable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java)
            ) {
                throw UnsupportedOperationException(
                    RegisterNewUserResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            @Suppress("UNCHECKED_CAST")
            val metaData = bundle["metaData"] as RegisterNewUserResponse?
            if (metaData == null) {
                throw IllegalArgumentException("Argument \"metaData\" is marked as non-null but was passed a null value.")
            }
            // An absent key gives false, which matches the constructor default.
            val isResetPasswordEvent = if (bundle.containsKey("isResetPasswordEvent")) bundle.getBoolean("isResetPasswordEvent") else false

            return SuccessFragmentArgs(metaData, isResetPasswordEvent)
        }
    }
}

/*
 * Describes the navigation from the create-password screen to the success screen. When the
 * navigation library asks for the arguments, it gets a Bundle holding the register response under
 * "metaData" and the reset flag under "isResetPasswordEvent".
 */
package createpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import com.allaro.education.R
import java.io.Serializable

data class ActionCreatePasswordFragmentToSuccessFragment(
    val metaData: RegisterNewUserResponse,
    val isResetPasswordEvent: Boolean
):NavDirections{

    override fun getActionId(): Int = R.id.action_createPasswordFragment_to_successFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check decides how metaData is stored. A Parcelable response is put as
            // Parcelable, otherwise a Serializable one as Serializable. If the type is neither,
            // building the arguments throws instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java)) {
                result.putParcelable("metaData", this.metaData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java)) {
                result.putSerializable("metaData", this.metaData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterNewUserResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putBoolean("isResetPasswordEvent", this.isResetPasswordEvent)
            return result
        }

}

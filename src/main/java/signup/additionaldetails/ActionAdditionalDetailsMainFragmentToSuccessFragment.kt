/*
 * Navigation action from the additional-details screen to the success screen. It carries the
 * registration response and a reset-password flag. getArguments packs both into a Bundle under the
 * keys "metaData" and "isResetPasswordEvent", so the destination must read them with those keys.
 */
package signup.additionaldetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.allaro.datamanager.model.sign_up.RegisterNewUserResponse
import com.allaro.education.R
import java.io.Serializable

data class ActionAdditionalDetailsMainFragmentToSuccessFragment(
    val metaData: RegisterNewUserResponse,
    val isResetPasswordEvent : Boolean = false
) : NavDirections {
    override fun getActionId(): Int = R.id.action_additionalDetailsMainFragment_to_successFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class, not on the instance, so whether
            // RegisterNewUserResponse implements Parcelable fixes the branch; Parcelable is chosen
            // if it implements both.
            if (Parcelable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java)) {
                result.putParcelable("metaData", metaData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterNewUserResponse::class.java)) {
                result.putSerializable("metaData", metaData as Serializable)
            } else {
                throw UnsupportedOperationException(RegisterNewUserResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isResetPasswordEvent", isResetPasswordEvent)
            return result
        }
}

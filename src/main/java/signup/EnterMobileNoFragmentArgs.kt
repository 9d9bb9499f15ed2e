/*
 * Rebuilds the reset-password flag for EnterMobileNoFragment from its argument Bundle.
 */
package signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterMobileNoFragmentArgs(
    val isResetPasswordEvent: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterMobileNoFragmentArgs {
            // The class loader is set before anything is read, so the Bundle unparcels with this
            // class's loader.
            bundle.classLoader = EnterMobileNoFragmentArgs::class.java.classLoader
            val __resetPasswordEvent : Boolean
            // A missing key yields false, the same as the constructor default.
            if (bundle.containsKey("isResetPasswordEvent")) {
                __resetPasswordEvent = bundle.getBoolean("isResetPasswordEvent")
            } else {
                __resetPasswordEvent = false
            }
            return EnterMobileNoFragmentArgs(__resetPasswordEvent)
        }
    }
}

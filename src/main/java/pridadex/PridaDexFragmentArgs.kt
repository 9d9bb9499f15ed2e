/*
 * Rebuilds the fragment's single required argument, isAutoSubmit, from a navigation Bundle.
 */
package pridadex

import android.os.Bundle
import androidx.navigation.NavArgs

data class PridaDexFragmentArgs(
    val isAutoSubmit: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PridaDexFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = PridaDexFragmentArgs::class.java.getClassLoader()
            val __isAutoSubmit : Boolean
            // getBoolean alone would return false for a missing key, so containsKey separates a
            // missing key from a stored false.
            if (bundle.containsKey("isAutoSubmit")) {
                __isAutoSubmit = bundle.getBoolean("isAutoSubmit")
            } else {
                throw IllegalArgumentException("Required argument \"isAutoSubmit\" is missing and does not have an android:defaultValue")
            }
            return PridaDexFragmentArgs(__isAutoSubmit)
        }
    }
}

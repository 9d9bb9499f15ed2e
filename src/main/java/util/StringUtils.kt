package util

import android.os.Bundle

/** Bundle helpers of the generated navigation argument classes. */
object StringUtils {
    /** Sets the args class's loader on [bundle] (so it unparcels with it) and tells whether [key] is present. */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

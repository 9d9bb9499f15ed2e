/*
 * Reads the response sheet's arguments from a Bundle into an immutable NavArgs value, failing fast
 * when a required key is absent.
 */
package norrator

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The response sheet's arguments: NorraTorActivity hands over its intent's extras (test_id,
 * delivery_id, category, testName, testTime as yyyy-MM-dd).
 */
data class NorraTorMainFragmentArgs(
    val testId: String,
    val deliveryId: String,
    val category: String,
    val testName: String?,
    val testTime: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NorraTorMainFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.classLoader = NorraTorMainFragmentArgs::class.java.classLoader
            // A missing or null string throws an IllegalArgumentException that names the key.
            fun required(key: String) = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            // test_id, delivery_id and category are required. testName and testTime may be null
            // and are passed through unparsed.
            return NorraTorMainFragmentArgs(
                required("test_id"), required("delivery_id"), required("category"),
                bundle.getString("testName"), bundle.getString("testTime")
            )
        }
    }
}

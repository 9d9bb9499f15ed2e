/*
 * Reads the combined report's arguments from a Bundle into an immutable NavArgs value.
 */
package ff

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The combined report's arguments: TestReportActivity hands over its intent's extras (test_id,
 * delivery_id, exam_category, testName).
 */
data class TestReportFragmentArgs(
    val testId: String,
    val deliveryId: String,
    val examCategory: String,
    val testName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestReportFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.classLoader = TestReportFragmentArgs::class.java.classLoader
            // A missing or null string throws an IllegalArgumentException that names the key.
            fun required(key: String) = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            // test_id, delivery_id and exam_category are required. testName is optional and may be
            // null.
            return TestReportFragmentArgs(required("test_id"), required("delivery_id"), required("exam_category"), bundle.getString("testName"))
        }
    }
}

/*
 * Holds the navigation arguments for the answer key screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a required key is
 * absent or any string key holds null. When one of the three optional keys is absent, it uses the
 * same fallback as the constructor default, so direct construction and bundle parsing give equal
 * results.
 */
package app.ui.answerkey

import android.os.Bundle
import androidx.navigation.NavArgs
import util.StringUtils

/**
 * testId, deliveryId, testType and category have no default; packageId, isActiveTest and
 * selectedSubjectName fall back to "", false and "All".
 */
data class AnswerKeyFragmentArgs(
    val testId: String,
    val deliveryId: String,
    val testType: String,
    val category: String,
    val packageId: String = "",
    val isActiveTest: Boolean = false,
    val selectedSubjectName: String = "All"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnswerKeyFragmentArgs {
            // Presence of testId is checked through StringUtils.containsArgument, while every
            // other key uses bundle.containsKey.
            if (!StringUtils.containsArgument(bundle, "bundle", AnswerKeyFragmentArgs::class.java, "testId")) {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            val testId: String = bundle.getString("testId")
                ?: throw IllegalArgumentException("Argument \"testId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("deliveryId")) {
                throw IllegalArgumentException("Required argument \"deliveryId\" is missing and does not have an android:defaultValue")
            }
            val deliveryId: String = bundle.getString("deliveryId")
                ?: throw IllegalArgumentException("Argument \"deliveryId\" is marked as non-null but was passed a null value.")
            // A missing packageId becomes "", but a key that is present with a null value still
            // throws, so an explicit null is not treated as absent.
            val packageId: String = if (bundle.containsKey("packageId")) {
                bundle.getString("packageId")
                    ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            if (!bundle.containsKey("testType")) {
                throw IllegalArgumentException("Required argument \"testType\" is missing and does not have an android:defaultValue")
            }
            val testType: String = bundle.getString("testType")
                ?: throw IllegalArgumentException("Argument \"testType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("category")) {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val category: String = bundle.getString("category")
                ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
            // getBoolean is only reached when the key exists, and an absent flag reads as false.
            val isActiveTest: Boolean = if (bundle.containsKey("isActiveTest")) {
                bundle.getBoolean("isActiveTest")
            } else {
                false
            }
            // An absent subject name falls back to "All", matching the constructor default.
            val selectedSubjectName: String = if (bundle.containsKey("selectedSubjectName")) {
                bundle.getString("selectedSubjectName")
                    ?: throw IllegalArgumentException("Argument \"selectedSubjectName\" is marked as non-null but was passed a null value.")
            } else {
                "All"
            }
            // Arguments are positional, so they must follow the constructor order even though
            // packageId was read before testType.
            return AnswerKeyFragmentArgs(
                testId,
                deliveryId,
                testType,
                category,
                packageId,
                isActiveTest,
                selectedSubjectName
            )
        }
    }
}

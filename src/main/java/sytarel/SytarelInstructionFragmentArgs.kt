package sytarel

import android.os.Bundle

import androidx.navigation.NavArgs


/**
 * Arguments passed to [SytarelInstructionFragment].
 */
data class SytarelInstructionFragmentArgs(val isFromQuestionFragment: Boolean) : NavArgs {
    companion object {

        /**
         * Creates the args from the bundle the fragment was launched with.
         *
         * @param bundle The bundle that is passed to the fragment as it launches
         *
         * @return this set of args
         *
         * @throws IllegalArgumentException if isFromQuestionFragment is missing
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SytarelInstructionFragmentArgs {
            // This lets the bundle unparcel its contents with this app's classes.
            bundle.setClassLoader(SytarelInstructionFragmentArgs::class.java.classLoader)
            // This check is needed because getBoolean returns false for a missing key. Without it,
            // a missing argument would look the same as an explicit false.
            if (!bundle.containsKey("isFromQuestionFragment")) {
                throw IllegalArgumentException("Required argument \"isFromQuestionFragment\" is missing and does not have an android:defaultValue")
            }
            val isFromQuestionFragment = bundle.getBoolean("isFromQuestionFragment")
            return SytarelInstructionFragmentArgs(
                isFromQuestionFragment
            )
        }
    }
}

/*
 * Holds the exam screen's one navigation argument and rebuilds it from a Bundle.
 */
package app.exams.observers

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExamsFragmentArgs(val examModelId:String? = "null") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamsFragmentArgs {
            bundle.setClassLoader(ExamsFragmentArgs::class.java.classLoader)
            var examModelId:String? = "null"
            // If the key is absent, the default stays. If it is present, whatever getString
            // returns replaces it, including null.
            if (bundle.containsKey("examModelId")) {
                examModelId = bundle.getString("examModelId")
            }
            return ExamsFragmentArgs(examModelId)
        }
    }
}

/*
 * Rebuilds the question list screen's three display flags from a navigation Bundle.
 */
package app.testengine.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the question list screen, put by NavigateToTestQuestionsFragment; each defaults to true. */
data class TestQuestionsFragmentArgs(
    val showOverview: Boolean = true,
    val showQuestionNumbers: Boolean = true,
    val showFullQuestions: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestQuestionsFragmentArgs {
            bundle.classLoader = TestQuestionsFragmentArgs::class.java.classLoader
            // A key missing from the bundle reads as true, the same as the constructor defaults.
            // For example, an empty bundle gives all three flags true.
            return TestQuestionsFragmentArgs(
                bundle.getBoolean("showOverview", true),
                bundle.getBoolean("showQuestionNumbers", true),
                bundle.getBoolean("showFullQuestions", true)
            )
        }
    }
}

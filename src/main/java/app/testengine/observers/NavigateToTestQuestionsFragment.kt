/*
 * Navigation directions to the test questions destination, where each of the three display flags
 * defaults to true and travels as a Boolean argument of the same name.
 */
package app.testengine.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.education.R

data class NavigateToTestQuestionsFragment(val showOverview: Boolean = true,
                                           val showQuestionNumbers: Boolean = true,
                                           val showFullQuestions: Boolean = true
) : NavDirections {
    override fun getArguments() = Bundle().apply {
        // Renaming a key here breaks lookup by the destination.
        putBoolean("showOverview", showOverview)
        putBoolean("showQuestionNumbers", showQuestionNumbers)
        putBoolean("showFullQuestions", showFullQuestions)
    }

    override fun getActionId(): Int = R.id.navigateToTestQuestionsFragment
}

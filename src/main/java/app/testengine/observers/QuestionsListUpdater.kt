/*
 * Callback that hands a new list to the fragment's stats adapter, which must be a
 * QuestionCircleAdapter or the cast throws.
 */
package app.testengine.observers

import com.solralor.testengine.ui.testengine.TestEngineFragment
import app.questions.QuestionCircleAdapter

class QuestionsListUpdater(private val fragment: TestEngineFragment) : (List<Any?>) -> Unit {

    override fun invoke(overViewList: List<Any?>) {
        (fragment.statsAdapter() as QuestionCircleAdapter).submitList(overViewList)
    }
}

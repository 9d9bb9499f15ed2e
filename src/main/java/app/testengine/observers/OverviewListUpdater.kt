/*
 * Callback that hands a new overview list to the fragment's questions adapter, which must be a
 * StatusAdapter or the cast throws.
 */
package app.testengine.observers

import com.solralor.testengine.ui.testengine.TestEngineFragment
import app.questions.StatusAdapter

class OverviewListUpdater(private val fragment: TestEngineFragment) : (List<Any?>) -> Unit {

    override fun invoke(overViewList: List<Any?>) {
        (fragment.questionsAdapter() as StatusAdapter).submitList(overViewList)
    }
}

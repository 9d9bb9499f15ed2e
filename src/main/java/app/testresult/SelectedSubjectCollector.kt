/*
 * For as long as the calling coroutine runs, passes the selected subject's four counts to the
 * first BarChartView in the fragment's layout.
 */
package app.testresult

import android.view.ViewGroup
import androidx.core.view.descendants
import com.allaro.education.ui.test_result.TestResultFragment
import com.allaro.education.ui.test_result.custom.BarChartView

/** The chart follows the selected subject chip: its correct, incorrect, skipped and not-visited counts. */
class SelectedSubjectCollector(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        // A null analysis is skipped. If the view tree has no chart, nothing is updated.
        fragment.viewModel.selectedSubjectState.collect { analysis ->
            analysis ?: return@collect
            ((fragment.dataBinding.root as? ViewGroup)?.descendants?.filterIsInstance<BarChartView>()?.firstOrNull())?.setValues(
                analysis.correct.toInt(), analysis.incorrect.toInt(), analysis.skipped.toInt(), analysis.notVisited.toInt()
            )
        }
    }
}

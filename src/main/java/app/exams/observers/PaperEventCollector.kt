/*
 * Starts testEngineLauncher once per paper from mockTestPaperFlow, each paired with null as its
 * second value.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment
import app.exams.viewmodel.ExamsViewModel

suspend fun paperEventCollector(
    fragment: ExamsFragment
){
    val mockTestPaperFlow = (fragment.viewModel as ExamsViewModel).mockTestPaperFlow
    try {
        for (paper in mockTestPaperFlow) {
            fragment.testEngineLauncher.launch(
                Pair(
                    paper,
                    null
                )
            )
        }
    }catch (e : Exception){
        // Logged and rethrown, so the collecting coroutine ends with this error.
        e.printStackTrace()
        throw e
    }
}

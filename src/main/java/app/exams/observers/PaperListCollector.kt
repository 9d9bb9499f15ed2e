/*
 * Starts paymentLauncher once per paper from takeTestPaperFlow, each paired with null as its
 * second value.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment
import app.exams.viewmodel.ExamsViewModel

suspend fun paperListCollector(
    fragment: ExamsFragment
){
    val takeTestPaperFlow = (fragment.viewModel as ExamsViewModel).takeTestPaperFlow
    try {
        for (paper in takeTestPaperFlow) {
            fragment.paymentLauncher.launch(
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

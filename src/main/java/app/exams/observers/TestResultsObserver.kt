/*
 * Passes each value emitted by the level-one result source to navigateToTestResult, printing and
 * then rethrowing any failure.
 */
package app.exams.observers

import com.allaro.education.ui.exams.ExamsFragment

suspend fun ExamsFragment.observeTestResults() {
    val testResults = viewModel.levelOneResultFlow
    try {
        for (testResult in testResults) {
            navigateToTestResult(testResult)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

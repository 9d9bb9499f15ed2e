/*
 * Passes each result from testResultFlow to the fragment's openResultPage, one at a time in
 * arrival order; any exception is printed and rethrown, which ends the loop.
 */
package ui.home.observers

import com.allaro.education.ui.home.HomeFragment

// ─────────────────────────────────────────────────────────────────────────
// COLLECTOR: TEST RESULTS
// ─────────────────────────────────────────────────────────────────────────
// Opens the result page for each TestResultContractOutPut received.
// ─────────────────────────────────────────────────────────────────────────

suspend fun collectTestResults(fragment: HomeFragment) {
    val channel = fragment.viewModel.testResultFlow
    try {
        for (result in channel) {
            // The next result is not taken until this call returns.
            fragment.openResultPage(result)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

/*
 * Hands each paper from mockTestFlow to testEngineLauncher, one launch per element in arrival
 * order, with the pair's second slot always null.
 */
package ui.home.observers

import com.allaro.education.ui.home.HomeFragment

// ─────────────────────────────────────────────────────────────────────────
// COLLECTOR: PAPERS (TEST ENGINE)
// ─────────────────────────────────────────────────────────────────────────
// Launches testEngineLauncher with each Paper received.
// ─────────────────────────────────────────────────────────────────────────

suspend fun collectFeaturedPapers(fragment: HomeFragment) {
    val channel = fragment.viewModel.mockTestFlow
    try {
        for (paper in channel) {
            fragment.testEngineLauncher.launch(Pair(paper, null))
        }
    } catch (e: Exception) {
        // The exception is logged and rethrown, so the loop stops for good.
        e.printStackTrace()
        throw e
    }
}

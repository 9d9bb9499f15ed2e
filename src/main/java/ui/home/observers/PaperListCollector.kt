package ui.home.observers

import com.allaro.education.ui.home.HomeFragment

/**
 * COLLECTOR: PAPER LIST
 *
 * Launches nextLevelLauncher with each Paper received.
 */
suspend fun collectPaperList(fragment: HomeFragment) {
    val channel = fragment.viewModel.takeTestFlow
    try {
        for (paper in channel) {
            // This works like the featured path but goes through nextLevelLauncher instead.
            fragment.nextLevelLauncher.launch(Pair(paper, null))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

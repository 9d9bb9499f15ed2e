package ui.home.observers

import com.allaro.education.ui.home.HomeFragment
import androidx.navigation.fragment.findNavController

// COLLECTOR: FILE ENTRIES
// -------------------------------------------------------------------------
// Navigates to the file screen for each (id, file, name) entry received,
// with the flag set to false.
// -------------------------------------------------------------------------

suspend fun collectPreviousPaperFiles(fragment: HomeFragment) {
    val channel = fragment.viewModel.previousPaperFlow
    try {
        for (entry in channel) {
            // Only this false flag separates the previous-paper path from the certificate path.
            val direction = HomeToPdfViewerAction(
                entry.first, entry.second, entry.third, false
            )
            fragment.findNavController().navigate(direction)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // CancellationException is caught here too; rethrowing lets cancellation and errors still
        // reach the caller.
        throw e
    }
}

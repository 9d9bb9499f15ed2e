/*
 * Navigates to the PDF viewer for each certificateFlow entry, passing its first, second and third
 * components in order, with the final flag fixed at true.
 */
package ui.home.observers

import com.allaro.education.ui.home.HomeFragment
import androidx.navigation.fragment.findNavController

suspend fun collectCertificateFilesTrue(fragment: HomeFragment) {
    val channel = fragment.viewModel.certificateFlow
    try {
        for (entry in channel) {
            val direction = HomeToPdfViewerAction(
                entry.first, entry.second, entry.third, true
            )
            fragment.findNavController().navigate(direction)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

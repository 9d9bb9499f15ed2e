package ui.home.observers

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.home.HomeFragment

/**
 * Model paper, syllabus, pattern and answer-key PDFs open in the PDF viewer, not downloadable.
 */
suspend fun collectExamDocuments(fragment: HomeFragment) {
    val channel = fragment.viewModel.examDocumentFlow
    try {
        for (entry in channel) {
            fragment.findNavController().navigate(HomeToPdfViewerAction(entry.first, entry.second, entry.third, false))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

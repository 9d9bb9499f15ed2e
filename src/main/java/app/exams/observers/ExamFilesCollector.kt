/*
 * Opens the PDF viewer, with its final flag false, for each paper arriving from previousPaperFlow.
 * The cast throws ClassCastException if viewModel is not an ExamsViewModel.
 */
package app.exams.observers

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.exams.ExamsFragment
import app.exams.viewmodel.ExamsViewModel

suspend fun examFilesCollector(
    fragment: ExamsFragment
){
    val previousPaperFlow = (fragment.viewModel as ExamsViewModel).previousPaperFlow
    try {
        // Destructuring is positional (page count, file, title), while the navigation arguments
        // below take title first.
        for ((pageCount, file, title) in previousPaperFlow) {
            fragment.findNavController().navigate(
                NavigateToPdfViewerScreen(
                    title,
                    pageCount,
                    file,
                    false
                )
            )
        }
    }catch (e : Exception){
        e.printStackTrace()
        throw e
    }
}

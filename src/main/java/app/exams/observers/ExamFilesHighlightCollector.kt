/*
 * Opens the PDF viewer for each certificate from certificateFlow, passing true as the final flag,
 * unlike the other PDF collectors. The cast throws ClassCastException if viewModel is not an
 * ExamsViewModel.
 */
package app.exams.observers

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.exams.ExamsFragment
import app.exams.viewmodel.ExamsViewModel

suspend fun examFilesHighlightCollector(
    fragment: ExamsFragment
){
    val certificateFlow = (fragment.viewModel as ExamsViewModel).certificateFlow
    try {
        // Destructuring is positional (page count, file, title), while the navigation arguments
        // below take title first.
        for ((pageCount, file, title) in certificateFlow) {
            fragment.findNavController().navigate(
                NavigateToPdfViewerScreen(
                    title,
                    pageCount,
                    file,
                    true
                )
            )
        }
    }catch (e : Exception){
        e.printStackTrace()
        throw e
    }
}

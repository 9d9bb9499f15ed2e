/*
 * Opens the PDF viewer, with its final flag false, for each document arriving from examFlowA. The
 * cast throws ClassCastException if viewModel is not an ExamsViewModel.
 */
package app.exams.observers

import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.exams.ExamsFragment
import app.exams.viewmodel.ExamsViewModel

suspend fun customExamFilesCollector(
    fragment: ExamsFragment
){
    val documentLoadedFlow = (fragment.viewModel as ExamsViewModel).examFlowA
    try {
        // Destructuring is positional (page count, file, title), while the navigation arguments
        // below take title first.
        for ((pageCount, file, title) in documentLoadedFlow) {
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

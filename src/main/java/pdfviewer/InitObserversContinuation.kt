/*
 * Waits on the view model's downloadChannel for as long as it stays open. For each saved file it
 * shows a long Snackbar whose Open action opens the PDF, reporting any failure as a failure toast.
 */
package pdfviewer

import app.base.utils.ToastType
import app.base.utils.openPdf
import app.ui.binding.PageToolbarBinding
import com.google.android.material.snackbar.Snackbar
import com.allaro.education.R
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment

internal suspend fun PdfViewerFragment.observeDownloads(){
    try {
        for (file in viewModel.downloadChannel) {
            Snackbar.make(
                    (dataBinding as PageToolbarBinding).root,
                    getString(R.string.downloaded_successfully),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.open)) {
                    file.openPdf(requireContext()) {
                        viewModel.showToast(it, ToastType.FAILURE)
                    }
                }.show()

        }
    } catch (e: Exception) {
        // Rethrowing lets cancellation and other errors reach the caller after they are logged.
        e.printStackTrace()
        throw e
    }
}

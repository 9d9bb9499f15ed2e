package pdfviewer

import app.base.utils.ToastType
import utils.openPdf
import app.ui.binding.PageToolbarBinding
import extensions.showSnackbar
import com.allaro.education.R
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment

/**
 * Suspends until downloadChannel is closed and shows a snackbar for each saved file. Its Open
 * action opens the file and shows any failure as a toast.
 */
internal suspend fun PdfViewerFragment.observeDownloads(){
    try {
        for (file in viewModel.downloadChannel) {
            (dataBinding as PageToolbarBinding)
                .root
                .showSnackbar(
                    getString(R.string.downloaded_successfully),
                    getString(R.string.open),
                    0
                ) {
                    openPdf(file, requireContext()) {
                        showToast(it, ToastType.FAILURE)
                    }
                }

        }
    } catch (e: Exception) {
        // The exception is rethrown after logging, so cancellation and errors still reach the
        // caller.
        e.printStackTrace()
        throw e
    }
}

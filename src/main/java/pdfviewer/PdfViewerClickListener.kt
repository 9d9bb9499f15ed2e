package pdfviewer

import android.Manifest
import android.os.Build
import android.view.View
import androidx.navigation.fragment.findNavController
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment
import coroutines.CoroutineLauncher

/**
 * The PDF viewer's clicks: 0 = download (asks for the storage permission below Android 10),
 * 1 = back.
 */
class PdfViewerClickListener(
    private val fragment: PdfViewerFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CoroutineLauncher.launch(fragment.viewModel) { fragment.viewModel.downloadPdf() }
            } else {
                fragment.resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}

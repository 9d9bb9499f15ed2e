/*
 * Shows a PDF's pages in a recycler view whose adapter is injected, with the view model bound into
 * the toolbar layout. Download progress is collected in a coroutine started from observeViewModel.
 * Downloading starts only after the storage permission is granted through resultLauncher. Taps on
 * the title and on the toolbar's navigation icon go to PdfViewerClickListener, which gets this
 * fragment and a distinct integer for each.
 */
package com.allaro.education.ui.general.pdf_viewer

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.ui.binding.PageToolbarBinding
import com.allaro.education.R
import coroutines.CoroutineLauncher
import javax.inject.Inject
import pdfviewer.PdfPageAdapter
import pdfviewer.PdfViewerClickListener
import pdfviewer.PdfViewerFragmentArgs
import pdfviewer.PdfViewerViewModel
import pdfviewer.downloadPdf
import pdfviewer.observeDownloads

class PdfViewerFragment : BaseFragment<PdfViewerViewModel, PageToolbarBinding>() {

    override val screenName: String = "PdfViewer"
    override val logTag: String = "PdfViewerFragment"

    @Inject
    lateinit var adapter: PdfPageAdapter
    /**
     * The arguments are read lazily from the fragment's arguments, so they can only be used once
     * the fragment has been created with its navigation arguments.
     */
    val args by navArgs<PdfViewerFragmentArgs>()

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) { observeDownloads() }
    }

    /**
     * The launcher is made as a property initializer because registerForActivityResult must be
     * called before the fragment is started. If permission is refused, the write_permission text
     * is shown and nothing is downloaded.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // With the storage permission granted, the download goes ahead.
        if (granted) CoroutineLauncher.launch(viewModel) { viewModel.downloadPdf() }
        else showMessage(getString(R.string.write_permission))
    }

    override fun setupViews() = dataBinding.run {
        setPage(this@PdfViewerFragment.viewModel)

        // The adapter must be injected before setupViews runs, or reading the lateinit field
        // throws.
        recyclerView.adapter = adapter

        titleText.setOnClickListener(PdfViewerClickListener(this@PdfViewerFragment, 0))

        toolbar.setNavigationOnClickListener(PdfViewerClickListener(this@PdfViewerFragment, 1))
    }

    override fun getLayoutId(): Int = R.layout.fragment_pdf_viewer
}

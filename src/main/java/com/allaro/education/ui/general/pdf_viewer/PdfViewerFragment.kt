package com.allaro.education.ui.general.pdf_viewer

import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import app.tasks.PaymentReceiptAction
import app.ui.binding.PageToolbarBinding
import com.allaro.education.R
import coroutines.CoroutineLauncher
import activity.result.contract.f_2
import javax.inject.Inject
import pdfviewer.InitObserversContinuation
import pdfviewer.PdfPageAdapter
import pdfviewer.PdfViewerClickListener
import pdfviewer.PdfViewerFragmentArgs
import pdfviewer.PdfViewerViewModel

class PdfViewerFragment : BaseFragment<PdfViewerViewModel, PageToolbarBinding>() {

    override fun getScreenName(): String = "PdfViewer"
    override val analyticsEventName: String = "PdfViewer"
    override fun getLogTag() = "PdfViewerFragment"

    @Inject
    lateinit var adapter: PdfPageAdapter
    val args by navArgs<PdfViewerFragmentArgs>()

    override fun onPrepareFragment(fragmentManager: t0_2) {
        // The observer coroutine is tied to the view's scope, so it stops when the view is
        // destroyed and starts again when the view is recreated.
        CoroutineLauncher.launchInViewScope(this, true, InitObserversContinuation(this, null))
    }

    /**
     * Activity-result launchers must be registered while the fragment is being created, so this is
     * done in a field initializer rather than in a later callback.
     */
    val resultLauncher = registerForActivityResult(f_2(), PaymentReceiptAction(9, this))

    override fun setupViews() = dataBinding.run {
        viewModel = this@PdfViewerFragment.viewModel

        recyclerView.adapter = adapter

        titleText.setOnClickListener(PdfViewerClickListener(this@PdfViewerFragment, 0))

        toolbar.setNavigationOnClickListener(PdfViewerClickListener(this@PdfViewerFragment, 1))
    }

    override val layoutId = R.layout.fragment_pdf_viewer
}

package com.allaro.education.ui.profile.order_history

import androidx.fragment.app.t0_2
import app.orderhistory.DownloadItemCollector
import app.orderhistory.OrderHistoryObserversCollector
import app.orderhistory.PdfLoadingCollector
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.ui.binding.RecyclerListBinding
import app.orderhistory.OrderHistoryAdapter
import app.orderhistory2.OrderHistoryViewModel

class OrderHistoryFragment : BaseFragment<OrderHistoryViewModel, RecyclerListBinding>(){
    private val SCREEN_NAME="OrderHistoryScreen"
    private val TAG="OrderHistoryFragment"
    private val TITLE="Profile"

    override val screenName: String
        get() = SCREEN_NAME
    override val logTag: String
        get() = TAG
    override val title: String
        get() = TITLE

    /**
     * This must be assigned before setupViews runs. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : OrderHistoryAdapter

    override fun getLayoutId(): Int = R.layout.fragment_order_history

    override fun setupViews() {
        binding?.viewModel = viewModel
        // When binding is null the right side is not evaluated, so adapter is only read while a
        // binding is present.
        binding?.recyclerView?.adapter = adapter

        binding!!.toolbar.setNavigationOnClickListener {
            viewModel.toolbarDelegate.onBackCicked()
        }
    }

    override fun observeViewModel(viewLifecycleOwner: t0_2) {
        CoroutineLauncher.launch(this, true) {
            OrderHistoryObserversCollector(this@OrderHistoryFragment).collect(viewModel.orders)
        }

        // viewModel.loader is collected twice by two different collectors: here through start, and
        // below through launch(this, true).
        CoroutineLauncher.start(this) {
            PdfLoadingCollector(this@OrderHistoryFragment).collect(viewModel.loader)
        }

        CoroutineLauncher.launch(this, true) {
            DownloadItemCollector(this@OrderHistoryFragment).collect(viewModel.loader)
        }

    }
}

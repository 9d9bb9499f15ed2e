/*
 * Lists order history in a RecyclerView. setupViews binds OrderHistoryViewModel, attaches
 * orderHistoryAdapter to the list and sends the toolbar button to the activity's back handling.
 * observeViewModel starts three collectors, each given this fragment in its own coroutine, so they
 * run side by side.
 */
package com.allaro.education.ui.profile.order_history

import androidx.lifecycle.LifecycleOwner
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
    override val pageName: String
        get() = TITLE

    /**
     * Because this is lateinit, it must be assigned before setupViews reads it; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var orderHistoryAdapter : OrderHistoryAdapter

    override fun getLayoutId(): Int = R.layout.fragment_order_history

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // The ?. chain skips this assignment when binding or its recyclerView is null.
        binding?.recyclerView?.adapter = orderHistoryAdapter

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        CoroutineLauncher.launch(this, true) {
            OrderHistoryObserversCollector(this@OrderHistoryFragment).collect()
        }

        CoroutineLauncher.launch(this, true) {
            PdfLoadingCollector(this@OrderHistoryFragment).collect()
        }

        CoroutineLauncher.launch(this, true) {
            DownloadItemCollector(this@OrderHistoryFragment).collect()
        }

    }
}

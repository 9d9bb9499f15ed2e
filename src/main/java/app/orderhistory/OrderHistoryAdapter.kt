package app.orderhistory

import androidx.recyclerview.widget.RecyclerView
import app.exam.selection.LorsaTorClickListener
import app.ui.binding.ItemOrderHistoryBinding
import bh.f_2
import com.allaro.datamanager.model.profile.OrderData
import com.allaro.education.R
import receipts.ReceiptDownloadReference
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder

/**
 * ReceiptDownloadReference has to be a subtype of (OrderData) -> Unit, because it is assigned to
 * that function type below.
 */
class OrderHistoryAdapter(onItemClick: ReceiptDownloadReference) :
    BaseListAdapter<OrderData>() {

    val onItemClick: (OrderData) -> Unit = onItemClick

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return OrderViewHolder(f_2.i(parent, R.layout.item_order_history) as ItemOrderHistoryBinding)
    }

    inner class OrderViewHolder(itemBinding: ItemOrderHistoryBinding) :
        BindingViewHolder<ItemOrderHistoryBinding>(itemBinding) {

        /**
         * The listener is set once per holder rather than in bind, so a recycled holder never gets
         * a second listener.
         */
        init {
            itemBinding.orderContainer.setOnClickListener(
                LorsaTorClickListener(this@OrderHistoryAdapter, 1, this)
            )
        }

        override fun bind(item: OrderData) {
            binding.position = d()
            binding.order = item
        }
    }
}

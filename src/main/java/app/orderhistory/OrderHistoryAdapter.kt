/*
 * Shows OrderData rows in a RecyclerView, inflating item_order_history through data binding. Each
 * holder sets its click listener once, when it is created.
 */
package app.orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemOrderHistoryBinding
import com.allaro.datamanager.model.profile.OrderData
import com.allaro.education.R
import receipts.ReceiptDownloadReference
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder

class OrderHistoryAdapter(onItemClick: ReceiptDownloadReference) :
    BaseListAdapter<OrderData>() {

    /**
     * The ReceiptDownloadReference is stored where a function from OrderData to Unit is expected,
     * so it must be that function type.
     */
    val onItemClick: (OrderData) -> Unit = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_history, parent, false))
    }

    inner class OrderViewHolder(itemBinding: ItemOrderHistoryBinding) :
        BindingViewHolder<ItemOrderHistoryBinding, OrderData>(itemBinding) {

        init {
            itemBinding.orderContainer.setOnClickListener {
                // The item is looked up by the holder's position at click time, not at bind time,
                // so the click follows rows that have moved; when getItem yields null the click
                // does nothing.
                getItem(bindingAdapterPosition)?.let(onItemClick)
            }
        }

        override fun bindItem(item: OrderData) {
            binding.position = bindingAdapterPosition
            binding.order = item
        }
    }
}

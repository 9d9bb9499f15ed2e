/*
 * Binds each AvailableExam of a BaseListAdapter into an item_scheduled_exam row through data
 * binding.
 */
package homelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import androidx.databinding.ViewDataBinding
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.R

/**
 * Home's banner list: the exam the server offers next (ScheduledExam.available_exam).
 */
class HomeListAdapter : BaseListAdapter<AvailableExam>() {

    /**
     * Every row uses the same layout, whatever viewType is. It is inflated without being attached
     * to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BannerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_scheduled_exam, parent, false))

    /**
     * The binding is kept as the generic ViewDataBinding, so the item is set by variable id rather
     * than by a typed setter.
     */
    class BannerViewHolder(binding: ViewDataBinding) : BindingViewHolder<ViewDataBinding, AvailableExam>(binding) {
        override fun bindItem(item: AvailableExam) {
            // Passes the exam under binding variable id 43. The layout must declare a variable
            // with that id.
            binding.setVariable(43, item)
        }
    }
}

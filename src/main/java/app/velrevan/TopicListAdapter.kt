/*
 * RecyclerView adapter that inflates data-bound rows for TopicListModel items, where tapping a
 * row's title toggles that topic's expanded flag. The flag is stored on the model itself, so it
 * survives rebinding; after a toggle the row is re-notified, and bindItem pushes the new flag into
 * the binding's loading variable.
 */
package app.velrevan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.SeldaVioBinding
import com.allaro.datamanager.model.topic_wise_analysis.TopicListModel
import com.allaro.education.R

class TopicListAdapter :
    BaseListAdapter<TopicListModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopicViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_topic_wise_analysis,
                parent,
                false
            )
        )

    inner class TopicViewHolder(binding: SeldaVioBinding) :
        BindingViewHolder<SeldaVioBinding, TopicListModel>(binding) {

        init {
            // Toggles the expanded state of the bound topic
            binding.titleView.setOnClickListener {
                // A tap that arrives before any topic has been bound is ignored.
                val topic = binding.topic ?: return@setOnClickListener
                topic.isExpanded = !topic.isExpanded
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        override fun bindItem(item: TopicListModel) {
            binding.setTopic(item)
            binding.setLoading(item.isExpanded)
        }
    }
}

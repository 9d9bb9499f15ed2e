package ui.result.adapters

import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.SubjectSummaryBinding
import bh.i
import com.allaro.datamanager.model.test_result.SubjectWiseSummary
import com.allaro.education.R

class SubjectWiseSummaryAdapter : BaseListAdapter<SubjectWiseSummary>() {
    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        SubjectWiseSummaryViewHolder(parent.i(R.layout.item_subject_wise_anaylsis))

    inner class SubjectWiseSummaryViewHolder(binding: SubjectSummaryBinding) :
        BindingViewHolder<SubjectSummaryBinding>(binding) {
        override fun bindItem(item: SubjectWiseSummary) {
            // The badge shows the name's first letter uppercased, e.g. "physics" gives "P". An
            // empty name shows "-", since first() throws on an empty string.
            binding.statusText.text = if (item.subjectName.isNotEmpty()) {
                item.subjectName.first().uppercase()
            } else {
                "-"
            }
            binding.summary = item
        }
    }
}

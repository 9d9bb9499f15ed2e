package ui.result.adapters

import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.SubjectBinding
import bh.i
import com.allaro.datamanager.model.test_result.SubjectEvalution
import com.allaro.education.R

class SubjectEvalutionAdapter : BaseListAdapter<SubjectEvalution>() {
    /**
     * viewType is ignored, so every row uses item_subject_evalution.
     */
    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        SubjectEvalutionViewHolder(parent.i(R.layout.item_subject_evalution))

    inner class SubjectEvalutionViewHolder(binding: SubjectBinding) :
        BindingViewHolder<SubjectBinding>(binding) {
        override fun bindItem(item: SubjectEvalution) {
            // The whole item goes to the binding; the layout picks the fields shown.
            binding.subject = item
        }
    }
}

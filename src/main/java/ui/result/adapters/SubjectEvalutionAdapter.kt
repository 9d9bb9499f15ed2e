/*
 * List adapter showing SubjectEvalution items; each row inflates the item_subject_evalution layout
 * and hands the item to its data binding, which fills the views.
 */
package ui.result.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.SubjectBinding
import com.allaro.datamanager.model.test_result.SubjectEvalution
import com.allaro.education.R

class SubjectEvalutionAdapter : BaseListAdapter<SubjectEvalution>() {
    /**
     * viewType is ignored, so every row uses one layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SubjectEvalutionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_subject_evalution, parent, false))

    inner class SubjectEvalutionViewHolder(binding: SubjectBinding) :
        BindingViewHolder<SubjectBinding, SubjectEvalution>(binding) {
        override fun bindItem(item: SubjectEvalution) {
            binding.setSubject(item)
        }
    }
}

/*
 * List adapter for SubjectWiseSummary rows; each view holder sets a one-letter label from the
 * subject name, then hands the whole summary to its data binding.
 */
package ui.result.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.ui.binding.SubjectSummaryBinding
import com.allaro.datamanager.model.test_result.SubjectWiseSummary
import com.allaro.education.R

class SubjectWiseSummaryAdapter : BaseListAdapter<SubjectWiseSummary>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SubjectWiseSummaryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_subject_wise_anaylsis, parent, false))

    inner class SubjectWiseSummaryViewHolder(binding: SubjectSummaryBinding) :
        BindingViewHolder<SubjectSummaryBinding, SubjectWiseSummary>(binding) {
        override fun bindItem(item: SubjectWiseSummary) {
            // Takes the first character of the subject name in upper case, so physics shows P; an
            // empty name shows a dash instead of throwing from first().
            binding.scoreText.text = if (item.subjectName.isNotEmpty()) {
                item.subjectName.first().uppercase()
            } else {
                "-"
            }
            binding.setSummary(item)
        }
    }
}

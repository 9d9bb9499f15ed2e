/*
 * Shows AnswerKey items in one shared row layout, choosing what each row binds from the item's
 * displayType. getItemViewType maps display types to view types, but onCreateViewHolder ignores
 * the view type and always inflates the same binding. bindItem fills extraInfo from the matching
 * data field, then binds it together with the item.
 */
package dalvatra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.base2.ItemViewHolder
import answerkey.AnswerKey
import com.allaro.education.R
import app.ui.binding.QuestionBinding

class AnswerKeyAdapter : BaseListAdapter2<AnswerKey>(AnswerKey.AnswerKeyDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Multi and single select share view type 0, "Numeric" gives 1 and "2 column grid" gives
        // 2. Any other display type throws.
        return when (getItem(position).displayType) {
            "Multi select" -> 0
            "Single select" -> 0
            "Numeric" -> 1
            "2 column grid" -> 2
            else -> throw IllegalStateException(getItem(position).displayType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<AnswerKey> {
        return AnswerKeyViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_answer_key, parent, false
        ))
    }

    inner class AnswerKeyViewHolder(binding: QuestionBinding) : BindingViewHolder<QuestionBinding, AnswerKey>(binding) {
        override fun bindItem(item: AnswerKey) {

            // extraInfo is set only once and stored on the item, so later binds of the same item
            // reuse it.
            if(item.extraInfo == null){
                when (item.displayType) {
                    "Multi select" -> item.extraInfo = item.normalItemData
                    "Single select" -> item.extraInfo = item.normalItemData
                    "Numeric" -> item.extraInfo = item.numericItemData
                    "2 column grid" -> item.extraInfo = item.gridItemData
                    else -> throw IllegalStateException(item.displayType)
                }
            }

            binding.setExam(item.extraInfo!!)
            binding.setQuestion(item)
        }
    }
}

/*
 * Shows each AnswerKey as a numbered question cell in a RecyclerView list, coloured by its answer
 * status. Each view holder links its binding to the adapter's one shared ObservableInt, so every
 * cell sees the same state object. Tapping a cell passes that item's question number and the item
 * to onItemClick. Binding sets the cell's position and number, then picks a text colour and a
 * status colour from the status string. The private extension properties at the end map these
 * names onto the binding's own fields and setters.
 */
package questions

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import answerkey.AnswerKey
import answerkey2.ChoiceSelectedAction
import app.base2.BaseListAdapter
import app.base2.BindingViewHolder
import app.binding.QuestionNumberBinding
import app.exam.selection.ExamItemClickListener
import app.test.ProductType
import com.allaro.education.R
import extensions.inflate

class QuestionNumberAdapter(
    val onItemClick:
    ChoiceSelectedAction
) :
    BaseListAdapter<AnswerKey>() {
    val highlightAnswers = true
    val state = ObservableInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder = parent.inflate<QuestionNumberBinding>(R.layout.item_question_number).run {
        QuestionNumberViewHolder(this)
    }

    inner class QuestionNumberViewHolder(binding: QuestionNumberBinding) : BindingViewHolder<QuestionNumberBinding, AnswerKey>(binding) {

        /** The holder's position in the list. */
        private fun d() = bindingAdapterPosition

        init {
            binding.state = this@QuestionNumberAdapter.state
            // The position is read at tap time rather than captured at creation, since a holder is
            // reused for different items; a null item runs no callback.
            binding.root.setOnClickListener { getItem(bindingAdapterPosition)?.let { onItemClick(it.questionNumber, it) } }
        }

        override fun bindItem(item: AnswerKey) {
            (binding as QuestionNumberBinding).position = d()
            (binding as QuestionNumberBinding).questionNumber = item.questionNumber
            if (highlightAnswers) {
                val numberText = (binding as QuestionNumberBinding).numberText
                // Status strings are matched exactly and case-sensitively, so only "Skipped" gets
                // the dark text, and every other status, unknown ones included, gets white.
                val textColor = if (item.status == "Skipped") {
                    // Both comparisons use literal strings, so the first is always true and
                    // productType is always cnaps; a skipped question therefore gets colorBlack
                    // here and mustard below.
                    val productType = if ("cnaps".equals("cnaps", ignoreCase = true)) ProductType.cnaps
                    else if ("cnaps".equals("nkids", ignoreCase = true)) ProductType.nkids
                    else ProductType.nlearn
                    if (productType == ProductType.cnaps) {
                        ContextCompat.getColor((binding as QuestionNumberBinding).root.context, R.color.colorBlack)
                    } else {
                        ContextCompat.getColor((binding as QuestionNumberBinding).root.context, R.color.bluey_grey)
                    }
                } else {
                    ContextCompat.getColor((binding as QuestionNumberBinding).root.context, R.color.white)
                }
                numberText.setTextColor(textColor)
                val questionBinding = binding as QuestionNumberBinding
                val resources: Resources = questionBinding.root.resources
                // Status colour for the answer state
                val colorRes = when (item.status) {
                    "Wrong" -> R.color.grapefruit
                    "Skipped" -> {
                        val productType = if ("cnaps".equals("cnaps", ignoreCase = true)) ProductType.cnaps
                        else if ("cnaps".equals("nkids", ignoreCase = true)) ProductType.nkids
                        else ProductType.nlearn
                        if (productType == ProductType.cnaps) R.color.mustard else R.color.pale_grey
                    }
                    "Correct" -> R.color.dark_mint
                    else -> R.color.pale_grey
                }
                // For example a "Wrong" item gets grapefruit, "Correct" gets dark_mint, "Skipped"
                // gets mustard, and an empty or unknown status gets pale_grey.
                questionBinding.statusColor = resources.getColor(colorRes)
            } else {
                val questionBinding = binding as QuestionNumberBinding
                questionBinding.numberText.setTextColor(
                    ContextCompat.getColor(questionBinding.root.context, R.color.white)
                )
                val colorBinding = binding as QuestionNumberBinding
                colorBinding.statusColor = ContextCompat.getColor(colorBinding.root.context, R.color.bluey_grey)
            }
        }
    }

}

/** The cell's values under the names the adapter uses (status marker, position, number, colour, text view). */
private var QuestionNumberBinding.state: ObservableInt
    get() = mStatusObservable
    set(value) = setStatusObservable(value)
/**
 * Each getter reads the binding's stored field, and each setter goes through the binding's setter
 * method.
 */
private var QuestionNumberBinding.position: Int
    get() = mCurrentIndex
    set(value) = setCurrentIndex(value)
private var QuestionNumberBinding.questionNumber: Int
    get() = mDisplayNumber
    set(value) = setDisplayNumber(value)
private var QuestionNumberBinding.statusColor: Int
    get() = mTintColor
    set(value) = setTintColor(value)
private val QuestionNumberBinding.numberText get() = numberView

/*
 * Lists answers as rows that render their question's content in a math view, with a
 * status-coloured round title background. Each bind looks the question up through positionToItem
 * by question number, sets the content and resets a click guard, and unbinding clears the math
 * view. Clicks on the row and on the math view go through one guard, so only the first click per
 * bind reaches onItemClick.
 */
package app.questions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.binding.MathJaxTextBinding
import app.exam.model.Answer
import app.exam.model.Question
import testengine.utils.inflateBinding
import com.allaro.education.R

class TextListCircleAdapter(
    val positionToItem: (Int) -> Question,
    val onItemClick: (Answer) -> Unit
) : BaseListAdapter2<Answer>(Answer.AnswerDiffCallback()) {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): app.base2.ItemViewHolder<Answer> {
        val binding: MathJaxTextBinding = parent.inflateBinding(R.layout.item_question_textlist_circle)
        return TextListViewHolder(binding)
    }

    inner class TextListViewHolder(
        binding: MathJaxTextBinding
    ) : BindingViewHolder<MathJaxTextBinding, Answer>(binding) {
        // Set on the first handled click; later clicks are ignored until the holder is rebound.
        var clicked = false
        init {
            binding.root.setOnClickListener { handleClick() }
            binding.contentMathView.setOnClickListener { handleClick() }
        }

        override fun onUnbind() {
            // Clearing here keeps a recycled holder from showing the previous question's content
            // before the next setContent.
            binding.contentMathView.clear()
        }

        override fun bindItem(item: Answer) {
            clicked = false
            binding.setViewModel(item)
            // positionToItem receives the question number, not the adapter position.
            val currentItem = positionToItem(item.questionNo)
            binding.contentMathView.setContent(currentItem.questionData, currentItem.isLatexSyntaxEnabled)
            // There is no square mode here; every status maps to a round background.
            val drawableId = when (item.status) {
                "not_answered" -> R.drawable.ic_not_answered_background
                "answered" -> R.drawable.ic_answered_background
                "marked_for_review" -> R.drawable.ic_marked_for_review_background
                "answered_and_marked_for_review" -> R.drawable.ic_answered_and_marked_for_review_background
                else -> R.drawable.ic_not_visited_background
            }
            binding.titleText.setBackground(
                ContextCompat.getDrawable(
                    binding.root.context,
                    drawableId
                )
            )
        }

        fun handleClick(){
            if(clicked) return
            clicked=true
            // Looks the answer up by layoutPosition at click time rather than using the item
            // captured at bind.
            onItemClick.invoke(getItem(layoutPosition))
        }
    }
}

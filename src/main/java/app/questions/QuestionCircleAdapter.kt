/*
 * Shows each Answer as a status badge in a list, with a round or square background chosen from
 * squareMode and the answer's status string. Submitted lists go through BaseListAdapter2 with
 * Answer's diff callback. Each bind records where the question number was placed, clears the
 * answer's changed flag and wires a click that hands the bound answer to onItemClick.
 */
package app.questions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.binding.AbstractQuestionItemBinding
import app.exam.model.Answer
import testengine.utils.inflateBinding
import com.allaro.education.R

class QuestionCircleAdapter(
    val onItemClick: (Answer) -> Unit,
    val squareMode: Boolean
) : BaseListAdapter2<Answer>(Answer.AnswerDiffCallback()) {

    // Question number to the layout position it was last bound at.
    val selectedPositions = linkedMapOf<Int, Int>()

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): app.base2.ItemViewHolder<Answer> {
        val binding = parent.inflateBinding<AbstractQuestionItemBinding>(R.layout.item_question_circle)
        return QuestionCircleViewHolder(binding)
    }

    fun update(answers: List<Answer>) = submitList(answers)

    inner class QuestionCircleViewHolder(
        binding: AbstractQuestionItemBinding
    ) : BindingViewHolder<AbstractQuestionItemBinding, Answer>(binding) {
        override fun bindItem(item: Answer) {
            // Overwrites any earlier entry for the same question number, so the map keeps the
            // latest position, while the key keeps its first insertion order in the linked map.
            selectedPositions[item.questionNo] = layoutPosition
            item.isChanged = false
            binding.setViewModel(item)
            val drawableId: Int
            // Any status not listed falls to the not-visited background; for example, "answered"
            // with squareMode false gives ic_answered_background.
            when (item.status) {
                "not_answered" -> {
                    drawableId =
                        if (squareMode) R.drawable.ic_not_answered_background_square
                        else R.drawable.ic_not_answered_background
                }

                "answered" -> {
                    drawableId =
                        if (squareMode) R.drawable.ic_answered_square
                        else R.drawable.ic_answered_background
                }

                "marked_for_review" -> {
                    drawableId =
                        if (squareMode) R.drawable.ic_marked_for_review_background_square
                        else R.drawable.ic_marked_for_review_background
                }

                "answered_and_marked_for_review" -> {
                    drawableId =
                        if (squareMode) R.drawable.ic_answered_and_marked_for_review_background_squrae
                        else R.drawable.ic_answered_and_marked_for_review_background
                }

                else -> {
                    drawableId =
                        if (squareMode) R.drawable.ic_not_visited_background_square
                        else R.drawable.ic_not_visited_background
                }
            }
            binding.statusText.background =
                ContextCompat.getDrawable(binding.root.context, drawableId)
            // The listener is replaced on each bind, so a click reports the item bound last rather
            // than one looked up by position.
            binding.statusText.setOnClickListener(
                { onItemClick(item) }
            )
        }
    }
}

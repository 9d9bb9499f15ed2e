/*
 * Lists TestEngineStatsItem rows, each with an icon background picked from the item's question
 * status and squareMode. Clicks are wired once per holder and look the item up by its current
 * adapter position at click time. In non-square mode every row is bound to the same observable
 * text field, so changing allQuestionsFilter reaches each row bound with it.
 */
package app.questions

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.binding.StatsItemBinding
import testengine.utils.inflateBinding
import com.allaro.education.R
import com.solralor.testengine.models.stats.TestEngineStatsItem

class StatusAdapter(
    val onItemClick: (TestEngineStatsItem) -> Unit,
    val squareMode: Boolean
) : BaseListAdapter2<TestEngineStatsItem>(TestEngineStatsItem.TestEngineStatsItemDiffCallback()) {

    /**
     * Starts as the all_questions value and is bound only when squareMode is false.
     */
    val allQuestionsFilter = ObservableField("all_questions")

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): app.base2.ItemViewHolder<TestEngineStatsItem> {
        val binding = parent.inflateBinding<StatsItemBinding>(R.layout.item_question_status)
        return StatusViewHolder(binding)
    }

    fun update(items: List<TestEngineStatsItem>) = submitList(items)

    inner class StatusViewHolder(
        binding: StatsItemBinding
    ) : BindingViewHolder<StatsItemBinding, TestEngineStatsItem>(binding) {
        /**
         * Set once per holder, not per bind; the click reports the item at the holder's current
         * position.
         */
        init {
            binding.root.setOnClickListener(
                { onItemClick(getItem(bindingAdapterPosition)) }
            )
        }

        override fun bindItem(item: TestEngineStatsItem) {
            binding.setItem(item)
            // Square-mode rows get no observable text from this adapter.
            if (!squareMode)
                binding.setObservableText(allQuestionsFilter)
            // Any status other than the four listed uses the not-visited background; for example,
            // "answered" with squareMode true gives ic_answered_square.
            val drawableId = when (item.questionStatus) {
                "answered" -> if (squareMode) R.drawable.ic_answered_square
                else R.drawable.ic_answered_background

                "marked_for_review" -> {
                    if (squareMode) R.drawable.ic_marked_for_review_background_square
                    else R.drawable.ic_marked_for_review_background
                }

                "answered_and_marked_for_review" -> {
                    if (squareMode) R.drawable.ic_answered_and_marked_for_review_background_squrae
                    else R.drawable.ic_answered_and_marked_for_review_background
                }

                "not_answered" -> {
                    if (squareMode) R.drawable.ic_not_answered_background_square
                    else R.drawable.ic_not_answered_background
                }

                else -> {
                    if (squareMode) R.drawable.ic_not_visited_background_square
                    else R.drawable.ic_not_visited_background
                }
            }
            // Loads the drawable by id and replaces the icon background left on a recycled holder.
            binding.iconView.setBackgroundResource(drawableId)
        }
    }
}

/*
 * Tracks which options in a multiple-choice layout are selected and styles each child view to
 * match. Each child of gridLayout carries its Option as its view tag. refreshTask toggles the
 * selection on a click, and applyTextFilter rebuilds it from state.searchText; both then restyle
 * through updateSelectionStyles. notifyAnswerChanged sends state.listener the selected option ids,
 * in child order, joined by ";".
 */
package optionui

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.view.children
import android.view.View
import com.allaro.education.R
import com.google.android.material.card.MaterialCardView
import testengine.options.Option
import utils.Logger

class MultiSelectOptionController(val gridLayout: LinearLayout,val state: MultiSelectState) : OptionControllerBase() {
    /**
     * Membership is decided by the Option's equals and hashCode; the styles and the answer are
     * recomputed from this set after every change.
     */
    val selectedOptions = ArraySet<Option>()
    val isFlavorTheme = "acme".equals("acme", ignoreCase = true)

    class MultiSelectState {
        var options : MutableList<Option>? = null
        var searchText : String? = null
        var listener : OptionAnswerListener? = null
        var suppressUpdates : Boolean = false
        var isDisabled : Boolean = false
        var clearOnSelect = false
    }

    /**
     * Clicks on a disabled controller are ignored. So is a view with no Option tag. Clicking a
     * selected option deselects it; with clearOnSelect, adding an option first drops every earlier
     * pick, so at most one stays selected.
     */
    val refreshTask = View.OnClickListener { v ->
        if (!state.isDisabled) {
            (v.tag as Option?)?.let {
                if (selectedOptions.contains(it)) {
                    selectedOptions.remove(it)
                } else {
                    if (state.clearOnSelect) selectedOptions.clear()
                    selectedOptions.add(it)
                }
                updateSelectionStyles()
                notifyAnswerChanged()
            }
        }
    }

    fun resolveColor(colorRes: Int): Int {
        return ContextCompat.getColor(gridLayout.context, colorRes)
    }

    override fun reset() {
        // An empty search text leaves the selection empty, so reset deselects everything,
        // restyles, and reports an empty answer.
        state.searchText = ""
        applyTextFilter()
        notifyAnswerChanged()
    }

    fun applyTextFilter() {
        val filter = state.searchText
        // The selection is rebuilt from scratch, so options picked by clicks before the filter is
        // applied are dropped.
        selectedOptions.clear()
        if (!filter.isNullOrBlank()) {
            gridLayout.children.forEach { child ->
                val option = child.tag as Option
                val id = option.optionId
                // Exact match: an option is selected when its id equals one of the ";"-separated
                // entries of the filter, e.g. filter "A;C" selects options A and C.
                if (filter.split(";").any { it == id }) {
                    // An id listed twice in the filter still adds its option once, since the set
                    // ignores duplicates.
                    selectedOptions.add(option)
                }
            }
        }
        updateSelectionStyles()
    }

    fun notifyAnswerChanged() {
        // Walks the children rather than the set so the answer follows layout order. For example,
        // with children A, B, C and B then A selected, the answer is "A;B". With nothing selected,
        // the answer is an empty string.
        val answer = gridLayout.children.asSequence()
            .filter { child -> selectedOptions.contains(child.tag) }
            .map { child -> (child.tag as Option).optionId }
            .joinToString(";")
        state.listener?.let { it.onOptionAnswered(answer) }
    }

    fun updateSelectionStyles() {
        Logger.d("onSelectedOptionChanged")
        // While suppressUpdates is true the selection still changes and answers are still
        // reported; only the restyling is skipped.
        if (state.suppressUpdates) return

        gridLayout.children.forEachIndexed { index, child ->
            val isOptionSelected = selectedOptions.contains(child.tag)
            val optionSideBgView =
                child.findViewById<FrameLayout>(com.allaro.education.R.id.optionSideBgView)
            val optionImage = child.findViewById<AppCompatImageView>(com.allaro.education.R.id.optionImageView)
            val bgCardView = child.findViewById<MaterialCardView>(R.id.optionBgCardView)
            Logger.d("view - $index, isOptionSelected - $isOptionSelected")

            // Children without an image view are left unstyled. When one is present, the card and
            // side view must also exist, since they are used without null checks.
            optionImage?.apply {
                when (isOptionSelected) {
                    true -> {
                        setImageResource(com.allaro.education.R.drawable.ic_answer_correct)
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(resolveColor(R.color.white)))
                        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(resolveColor(if (isFlavorTheme) R.color.blue_100 else R.color.cobalt_blue)))
                        // Selected cards are drawn fully opaque, and unselected ones at half
                        // opacity.
                        bgCardView.alpha=1f
                        bgCardView.setStrokeColor(resolveColor(if (isFlavorTheme) R.color.blue_100 else R.color.white))
                        optionSideBgView.setBackgroundColor(
                            resolveColor(if (isFlavorTheme) R.color.blue_100 else R.color.cobalt_blue)
                        )
                    }

                    false -> {
                        setImageDrawable(null)
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(resolveColor(if (isFlavorTheme) R.color.light_blue_20 else R.color.blue_fade_80)))
                        bgCardView.alpha=0.5f
                        bgCardView.setStrokeColor(resolveColor(if (isFlavorTheme) R.color.blue_100 else R.color.cobalt_blue))
                        optionSideBgView.setBackgroundColor(
                            resolveColor(if (isFlavorTheme) R.color.light_blue_20 else R.color.blue_fade_80)
                        )
                    }
                }
            }


        }
    }
}

package app.optiongrid

import android.widget.LinearLayout
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import testengine.options.Option
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.allaro.education.R

class ChoiceGridController(
    val container: LinearLayout,
    val state: ChoiceGridState
) : Section() {

    /**
     * Checked for a view's tag by TagLookupFunction.
     */
    val tagMap = ArraySet<Option>()

    /**
     * While disabled, taps are ignored. Tapping a selected option removes it; in single-choice mode
     * the selection is cleared before adding. Every row is then recoloured: selected rows
     * cobalt_blue with white text, the others blue_fade_80 with dark_scenes_80 text.
     */
    val adapter = View.OnClickListener { view ->
        if (state.enabled) {
            (view.tag as Option?)?.let { tag ->
                if (tagMap.contains(tag)) {
                    tagMap.remove(tag)
                } else {
                    if (!state.multiSelect) tagMap.clear()
                    tagMap.add(tag)
                }
                container.children.forEach { child ->
                    val backgroundColor = if (tagMap.contains(child.tag)) R.color.cobalt_blue else R.color.blue_fade_80
                    val textColor = if (backgroundColor == R.color.blue_fade_80) R.color.dark_scenes_80 else R.color.white
                    val optionName = child.findViewById<TextView>(R.id.optionNameView)
                    optionName.setTextColor(toPixels(textColor))
                    optionName.setBackgroundColor(toPixels(backgroundColor))
                }
            }
        }
    }

    fun toPixels(dp: Int): Int {
        return ContextCompat.getColor(container.context, dp)
    }

    /** The answer key's form: a read-only list of options drawn with the key (see AnswerKeyBinding). */
    constructor(layout: LinearLayout, builder: Builder) : this(layout, ChoiceGridState().also {
        it.options = builder.optionsList
        it.multiSelect = !builder.config
        it.enabled = !builder.showResult
    }) {
        this.builder = builder
    }

    @JvmField
    var builder = Builder()
    /** The options bound to the rows, the rows' container and the rows' click listener, under the answer key's names. */
    @JvmField
    val boundOptions = tagMap
    @JvmField
    val linearLayout = container
    @JvmField
    val optionClickListener = adapter

    fun resolveColor(colorRes: Int) = toPixels(colorRes)

    /** What the answer key's options are drawn from: LaTeX or not, single select, the options, the key shown. */
    class Builder {
        @JvmField
        var renderStyle = false
        @JvmField
        var config = false
        @JvmField
        var optionsList: List<Option> = emptyList()
        @JvmField
        var showResult = false
    }

    /**
     * Defaults: no options, single select, not required, enabled.
     */
    class ChoiceGridState {
        var options: List<Option>? = null
        var multiSelect = false
        var required = false
        var enabled = true
    }
}

package app.optiongrid

import android.widget.LinearLayout
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import testengine.options.Option
import unnamed.ClickDispatcher

class ChoiceGridController(
    val container: LinearLayout,
    val state: ChoiceGridState
) : Section() {

    /**
     * Checked for a view's tag by TagLookupFunction.
     */
    val tagMap = ArraySet<Option>()

    val adapter = ClickDispatcher(1, this)

    fun toPixels(dp: Int): Int {
        return ContextCompat.getColor(container.context, dp)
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

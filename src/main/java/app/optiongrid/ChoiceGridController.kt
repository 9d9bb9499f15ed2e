package app.optiongrid

import android.widget.LinearLayout
import k0.d_2
import testengine.options.Option
import unnamed.ClickDispatcher

class ChoiceGridController(
    val container: LinearLayout,
    val state: ChoiceGridState
) : Section() {

    /**
     * Passed, together with a view's tag, to s_2.C1 by TagLookupFunction.
     */
    val tagMap = d_2<Option>()

    val adapter = ClickDispatcher(1, this)

    fun toPixels(dp: Int): Int {
        return w0.a_2.d_2.a(container.context, dp)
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

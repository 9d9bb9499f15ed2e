/*
 * Holds a grid question's state and resets its grid view. Reset clears the selections of the first
 * child GridOptionView and reports a null answer and a clear to that view's listener. It then
 * rebuilds the view from its builder with a null title.
 */
package optionui

import android.widget.LinearLayout
import app.grid.GridOption
import app.gridoption.GridOptionView
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer
import utils.Logger

class GridOptionController(val gridLayout: LinearLayout,val state: GridOptionState) : OptionControllerBase() {
    class GridOptionState {
        var label: String? = null
        var gridAnswers: MutableList<GridOptionTypeAnswer> = mutableListOf()
        var locked: Boolean = false
        var listener: OptionAnswerListener? = null
        var allAnswers: MutableList<GridOption>? = null
        var filteredAnswers: List<GridOption>? = null
    }

    override fun reset() {
        try {
            val grid : GridOptionView = gridLayout.getChildAt(0) as GridOptionView
            grid.selectionMap.clear()
            grid.checkBoxes.clear()
            grid.listener?.onAnswerSelected(null)
            grid.listener?.onClear()
            grid.removeAllViews()
            // Reuse the existing builder with its answer cleared
            val builder = grid.builder
            builder.title(null)
            grid.setView(builder)
        }catch (e : Exception){
                // Any failure, such as a first child that is not a GridOptionView, is logged, and
                // the reset may stop part way.
                Logger.logException("aslkdfjaskldjf",e)

        }
    }
}

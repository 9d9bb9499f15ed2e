package app.optiongrid

import android.widget.LinearLayout
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer
import app.grid.GridOption

class GridOptionBinder(
    layout: LinearLayout,
    val state: GridState
) : Section() {

    /**
     * Mutable holder: option lists stay null until assigned, and answers starts empty.
     */
    class GridState {
        var options: List<GridOption>? = null
        var selectedOptions: List<GridOption>? = null
        var multiSelect = false
        var answers = mutableListOf<GridOptionTypeAnswer>()
    }
}

package app.optiongrid

import android.widget.LinearLayout
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer
import app.grid.GridOption

class GridOptionBinder(
    layout: LinearLayout,
    val state: GridState
) : Section() {

    /** The answer key's form: a read-only grid drawn with the key (see AnswerKeyBinding). */
    constructor(layout: LinearLayout, builder: Builder) : this(layout, GridState().also {
        it.answers = builder.answers.toMutableList()
    })

    /** What the answer key's grid is drawn from: rows, columns, the cells' answers, the key shown. */
    class Builder {
        @JvmField
        var rows: List<GridOption> = emptyList()
        @JvmField
        var columns: List<GridOption> = emptyList()
        @JvmField
        var answers: List<GridOptionTypeAnswer> = emptyList()
        @JvmField
        var displayMode = false
    }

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

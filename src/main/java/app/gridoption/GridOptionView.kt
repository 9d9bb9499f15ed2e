/*
 * Builds a question grid in a GridLayout: a header row of column labels, then for each row a label
 * followed by one checkbox per column. The init block passes the finished builder to setView,
 * which indexes the answers, seeds selectionMap with every "columnId,rowId" cell set to false, and
 * adds the cells in reading order. In answer mode the boxes are disabled and marked correct or
 * wrong. Otherwise checkListener keeps at most one selected cell per row in selectionMap and
 * reports the selection to the listener.
 */
package app.gridoption

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.grid.GridOption
import com.allaro.education.R
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer

class GridOptionView(val builder: GridOptionBuilder): GridLayout(builder.context) {

    /**
     * Assigned from the builder in setView only after the rows-and-columns check passes, so it
     * stays null for an empty grid.
     */
    var listener: GridOptionListener? = null
    private var rows: List<GridOption>? = null
    private var columns: List<GridOption>? = null
    val checkBoxes = arrayListOf<CheckBox>()
    /**
     * Answers keyed by the row optionId followed directly by the column optionId, with no
     * separator; filled in setView and read for each cell in addCheckBox.
     */
    private val answerMap = hashMapOf<String, GridOptionTypeAnswer>()
    /**
     * Cell states keyed "columnId,rowId"; mutableMapOf keeps insertion order, so the reported
     * string lists cells in the row-by-row order that setView seeded.
     */
    val selectionMap = mutableMapOf<String, Boolean>()

    // Keeps one checked box per row and reports the selected "column,row" pairs
    private val checkListener = View.OnClickListener {
        // addCheckBox stored the row and column GridOptions as view tags; clicks on views without
        // a row tag are ignored.
        val value = it.getTag(idRow)
        if (value is GridOption) {
            val row = value
            // Unchecks every other CheckBox child whose row tag has the same optionId as the
            // clicked box's row.
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is CheckBox) {
                    if (row.optionId == (view.getTag(idRow) as GridOption).optionId && it !== view) {
                        view.isChecked = false
                    }
                }
            }
            val column = it.getTag(idColumn) as GridOption
            // Clears the whole row first; the comma in the suffix stops row "2" from matching a
            // key such as "c,12".
            for (key in selectionMap.keys) {
                if (key.endsWith("," + row.optionId)) {
                    selectionMap[key] = false
                }
            }
            // Then stores the clicked box's own state, so unchecking a box leaves its row with
            // nothing selected. Example: {c1,r1=true, c2,r1=false} becomes {c1,r1=false,
            // c2,r1=true} after a click on c2.
            selectionMap[column.optionId + "," + row.optionId] = (it as CheckBox).isChecked
            // Joins the true keys with ';', for example "c2,r1;c1,r2", and gives an empty string
            // when nothing is selected.
            val stage = selectionMap.filterValues { selected -> selected }.keys.joinToString(";")
            listener?.onAnswerSelected(stage)
        }
    }

    /**
     * item1 is the row and item2 the column. pos is the grid column index, which starts at 1
     * because index 0 holds the row label, and check sets both the initial state and the tint.
     */
    fun addCheckBox(item1: GridOption?, pos: Int, item2: GridOption?, check: Boolean, builder: GridOptionBuilder) {
        // Both options must be non-null; the key uses the same row-then-column format as
        // answerMap.
        val key: String = java.lang.StringBuilder().append(item1!!.optionId).append(item2!!.optionId).toString()
        val ans = answerMap[key]
        var resId = 0
        val cell: View = LayoutInflater.from(context).inflate(R.layout.item_grid_checkbox, this, false)
        val checkBox = cell.findViewById<CheckBox>(R.id.checkbox)

        // In answer mode the cell must have an answer entry, or ans!! throws. A selected correct
        // answer gets the correct mark, a selected wrong one the wrong mark, an unselected answer
        // the missed mark, and a cell that is neither selected nor an answer keeps resId 0 and the
        // plain box.
        if (builder.isShowAnswers) {
            ans!!
            if (ans.getIsSelected() && ans.getIsAnswer()) {
                resId = R.drawable.grid_checkcorrect
            } else if (ans.getIsSelected() && !ans.getIsAnswer()) {
                resId = R.drawable.grid_checkwrong
            } else if (ans.getIsAnswer() && !ans.getIsSelected()) {
                resId = R.drawable.grid_checkwrong_not_ans
            }
            // The box is disabled and gets no click listener, so checkListener is not reached in
            // answer mode.
            checkBox.setEnabled(false)
        } else {
            checkBox.setOnClickListener(checkListener)
            checkBox.setEnabled(true)
        }
        checkBox.setTag(idRow, item1)
        if (check) {
            checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.check_radio_green)))
        } else {
            checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.check_radio_default)))
        }
        checkBox.setChecked(check)
        // A result mark replaces the checkbox's button drawable with a background instead of
        // drawing over it.
        if (resId != 0) {
            checkBox.setButtonDrawable(null)
            checkBox.setBackgroundResource(resId)
        }
        // Records pre-checked cells as true, overwriting the false that setView seeded before it
        // built the cells.
        if (check) {
            selectionMap.put("" + item2.optionId + "," + item1.optionId, true)
        }
        checkBox.setTag(idColumn, item2)
        // Stores the column position as a third tag.
        checkBox.setTag(R.id.single_column, pos)
        addView(cell)
    }

    /**
     * Requires rowsList, columnsList and answerLists to be set on the builder, because they are
     * lateinit and reading them while unset throws.
     */
    fun setView(builder: GridOptionBuilder) {
        if (builder.answerLists.isNotEmpty()) {
            for (ans in builder.answerLists) {
                val key: String = java.lang.StringBuilder().append(ans.getRow()).append(ans.getColumn()).toString()
                answerMap[key] = ans
            }
        }
        this.rows = builder.rowsList
        this.columns = builder.columnsList
        val table: MutableMap<GridOption, List<GridOption>> = LinkedHashMap()
        // With no rows or no columns the grid stays empty and listener stays unassigned.
        if (this.rows == null || this.rows!!.isEmpty() || this.columns == null || this.columns!!.isEmpty()) {
            return
        }
        for (row in this.rows!!) {
            table[row] = this.columns!!
        }
        // Seeds every cell as unselected in row-major order, and that order fixes the order of
        // keys in the reported string.
        for (row1 in this.rows!!) {
            for (column in this.columns!!) {
                selectionMap[java.lang.StringBuilder().append(column.optionId).append(",").append(row1.optionId).toString()] = false
            }
        }
        // Keeps each existing value and adds a false entry for any answer cell whose key is not
        // already in the map.
        if (builder.isShowAnswers && builder.answerLists.isNotEmpty()) {
            for (ans in builder.answerLists) {
                val s: String = java.lang.StringBuilder().append(ans.getColumn()).append(",").append(ans.getRow()).toString()
                val isSelected = selectionMap[s]
                selectionMap[s] = isSelected ?: false
            }
        }
        listener = builder.listener
        // One extra grid column holds the row labels. Example: 2 rows and 3 columns give
        // columnSize 3 and columnCount 4.
        val columnSize: Int = if (table.entries.iterator().hasNext()) table.entries.iterator().next().value.size else 0
        columnCount = columnSize + 1
        rowCount = table.entries.iterator().next().value.size + 1
        setBackgroundColor(Color.WHITE)
        // Rows come back in rowsList order because table is a LinkedHashMap.
        val keys: Iterator<GridOption> = ArrayList(table.keys).listIterator()
        // title lists the initially checked cells as ';'-separated "columnId,rowId" keys. For
        // example "c1,r1;c2,r2;" becomes [c1,r1, c2,r2] once the trailing empty piece is dropped.
        var highLights: List<String> = ArrayList()
        if (!TextUtils.isEmpty(builder.title)) {
            highLights = builder.title!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }
        }
        // GridLayout fills each row left to right and wraps after columnCount children, so cells
        // are added in reading order. y 0 adds a blank corner cell plus the column labels, and
        // each later y adds a row label plus its checkboxes; 2 rows by 3 columns add 4 + 2×4 = 12
        // children.
        for (y in 0 until table.size + 1) {
            if (y == 0) {
                val item: View = LayoutInflater.from(context).inflate(R.layout.item_grid_white, this, false)
                addView(item)
                for (x in 0 until columnSize) {
                    val hcell: View = LayoutInflater.from(context).inflate(R.layout.item_grid_option_text, this, false)
                    val tv = hcell.findViewById<View>(R.id.item_grid_option_text_tv) as TextView
                    tv.text = table.entries.iterator().next().value[x].data
                    addView(hcell)
                }
            } else {
                val row = keys.next()
                val cols: List<GridOption> = table.get(row)!!
                for (x in 0 until cols.size + 1) {
                    if (x == 0) {
                        val rowCell: View = LayoutInflater.from(context).inflate(R.layout.item_grid_option_text, this, false)
                        val rowText = rowCell.findViewById<View>(R.id.item_grid_option_text_tv) as TextView
                        rowText.text = row.data
                        addView(rowCell)
                    } else {
                        val col = cols[x - 1]
                        if (builder.isShowAnswers && highLights.isNotEmpty()) {
                            highLights.contains(java.lang.StringBuilder().append(col.optionId).append(",").append(row.optionId).toString())
                        }
                        // A cell starts checked only when its "columnId,rowId" key appears in
                        // title.
                        if (highLights.contains(java.lang.StringBuilder().append(col.optionId).append(",").append(row.optionId).toString())) {
                            addCheckBox(row, x, col, true, builder)
                        } else {
                            addCheckBox(row, x, col, false, builder)
                        }
                    }
                }
            }
        }
    }

    /** The answer key's form: a grid drawn from a [Builder] (read-only when the key is shown). */
    constructor(b: Builder) : this(
        GridOptionBuilder().context(b.context).rows(ArrayList(b.rows)).columns(ArrayList(b.columns)).title(b.initialSelection)
            .answers(ArrayList(b.answerLists)).listener(b.callback).showAnswers(b.displayMode)
    )

    /** What the answer key's grid view is drawn from. */
    class Builder {
        // Must be non-null by the time the view is built, because GridOptionBuilder.context
        // applies !! to it.
        @JvmField
        var context: Context? = null
        @JvmField
        var rows: List<GridOption> = emptyList()
        @JvmField
        var columns: List<GridOption> = emptyList()
        // Passed on as title: the ';'-separated "columnId,rowId" keys of the cells that start
        // checked.
        @JvmField
        var initialSelection: String? = null
        // Passed on as showAnswers; true disables the boxes and draws the result marks.
        @JvmField
        var displayMode = false
        // In display mode this needs an entry for every cell, or addCheckBox throws.
        @JvmField
        var answerLists: List<GridOptionTypeAnswer> = emptyList()
        @JvmField
        var callback: GridOptionListener? = null
    }

    /**
     * Each fluent setter returns the same builder. rowsList, columnsList, answerLists and context
     * are lateinit, so all four must be set before build.
     */
    class GridOptionBuilder {
        lateinit var rowsList: List<GridOption>
            private set

        fun rows(rows: ArrayList<GridOption>): GridOptionBuilder {
            this.rowsList = rows
            return this
        }

        lateinit var columnsList: List<GridOption>
            private set

        fun columns(columns: ArrayList<GridOption>): GridOptionBuilder {
            this.columnsList = columns
            return this
        }

        var title: String? = null
            private set

        fun title(title: String?): GridOptionBuilder {
            this.title = title
            return this
        }

        lateinit var answerLists: List<GridOptionTypeAnswer>
            private set

        fun answers(answers: ArrayList<GridOptionTypeAnswer>): GridOptionBuilder {
            this.answerLists = answers
            return this
        }

        var listener: GridOptionListener? = null
            private set

        fun listener(listener: GridOptionListener?): GridOptionBuilder {
            this.listener = listener
            return this
        }

        lateinit var context: Context
            private set
        var isShowAnswers: Boolean = false
            private set

        /**
         * A null context throws here through !!.
         */
        fun context(context: Context?): GridOptionBuilder {
            this.context = context!!
            return this
        }

        fun showAnswers(showAnswers: Boolean): GridOptionBuilder {
            this.isShowAnswers = showAnswers
            return this
        }

        /**
         * Constructing the view lays out the whole grid at once through its init block.
         */
        fun build(): GridOptionView {
            return GridOptionView(this)
        }
    }

    companion object {
        /**
         * Resource ids used as tag keys for a checkbox's row and column options.
         */
        private val idRow = R.id.row
        private val idColumn = R.id.column
    }

    /**
     * Placed after the field initializers so that the maps and checkListener already exist when
     * setView runs.
     */
    init {
        setView(builder)
    }
}

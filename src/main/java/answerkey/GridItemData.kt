/*
 * Presents a grid question's item data as a SolutionItem: the question text, the explanation, the
 * LaTeX flag, and a fragment that draws the grid with its answers.
 */
package answerkey

import androidx.fragment.app.Fragment
import app.grid.GridOption
import com.google.gson.annotations.SerializedName
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer
import core.component.registry.SolutionItem
import testengine.options.GridOptionsInfo

data class GridItemData(
	@field:SerializedName("question_data") private val _questionData: String,
	@field:SerializedName("latex_syntax_status") private val _isLatex:  Boolean,
	@field:SerializedName("explanation") private val _explanation: String?,
	@field:SerializedName("rows") val gridRows: List<GridOption> = emptyList(),
	@field:SerializedName("columns") val gridColumns: List<GridOption> = emptyList(),
	@field:SerializedName("answer_list") val gridAnswerList: List<GridOptionTypeAnswer> = emptyList(),
) : SolutionItem() {
	/**
	 * Each access builds a new GridOptionsInfo fragment from the rows, columns and answer list.
	 */
	override val scope: Fragment
		get() {
			return GridOptionsInfo(
				gridRows,
				gridColumns,
				true,
				gridAnswerList
			)
		}
	/**
	 * packageName carries the question's data text.
	 */
	override val packageName: String
		get() = _questionData

	/**
	 * A null or blank explanation, for example "  ", becomes "Not mentioned".
	 */
	override val name: String
		get() = if (_explanation == null || _explanation.isBlank())
			"Not mentioned"
		else
			_explanation

	/**
	 * isEager mirrors the LaTeX flag from the JSON.
	 */
	override val isEager: Boolean
		get() = _isLatex
}

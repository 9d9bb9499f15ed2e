/*
 * Presents a choice question's item data as a SolutionItem, whose fragment lists the options and
 * chooses single or multiple selection from how many options are marked as answers.
 */
package answerkey

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import core.component.registry.SolutionItem
import testengine.options.NormalOptionsInfo
import testengine.options.Option

data class NormalItemData(
	@field:SerializedName("question_data") private val _questionData: String,
	@field:SerializedName("latex_syntax_status") private val _isLatex:  Boolean,
	@field:SerializedName("explanation") private val _explanation: String?,
	@field:SerializedName("option_list") val optionList: List<Option> = emptyList()
) : SolutionItem() {

	override val scope: Fragment
		get() {
			// This is single selection only when exactly one option is an answer. With two correct
			// options, or none, it is false.
			val isSingleSelection = optionList.count { it.isAnswer } == 1
			// Each access builds a new fragment from the LaTeX flag, the selection mode and the
			// options, followed by true and an empty string.
			return NormalOptionsInfo(
				_isLatex,
				isSingleSelection,
				optionList,
				true,
				""
			)
		}
	override val packageName: String
		get() = _questionData
	/**
	 * A null or blank explanation becomes "Not mentioned".
	 */
	override val name: String
		get() = if (_explanation == null || _explanation.isBlank())
			"Not mentioned"
		else
			_explanation
	override val isEager: Boolean
		get() = _isLatex
}

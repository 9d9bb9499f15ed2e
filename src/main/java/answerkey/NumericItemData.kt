/*
 * Presents a numeric question's item data as a SolutionItem, whose fragment shows the student's
 * typed answer against the key.
 */
package answerkey

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import core.component.registry.SolutionItem
import testengine.options.TextAnswerInfo

data class NumericItemData(
	@field:SerializedName("title") val title: String,
	@field:SerializedName("explanation") private val _explanation: String?,
	@field:SerializedName("question_data") private val _questionData: String,
	@field: SerializedName("latex_syntax_status") private val _isLatex: Boolean,
	@field:SerializedName("answer_key") val answerKey : String,
	@field: SerializedName("user_answer") val userAnswer : String
) : SolutionItem() {
	override val scope: Fragment
		get() {
			// The fragment gets no regex and has its result display turned on, comparing
			// userAnswer with answerKey.
			return TextAnswerInfo(
				regex = null,
				answer = userAnswer,
				correctAnswer = answerKey,
				showResult = true
			)
		}
	override val packageName: String
		get() = _questionData

	override val isEager: Boolean
		get() = _isLatex
	/**
	 * A null or blank explanation becomes "Not mentioned".
	 */
	override val name: String
		get()  = if (_explanation == null || _explanation.isBlank())
		    "Not mentioned"
		else
		    _explanation


}

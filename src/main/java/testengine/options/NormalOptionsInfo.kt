package testengine.options

import androidx.fragment.app.Fragment

/**
 * Unlike the grid variant, previousAnswer here is required and non-null.
 */
data class NormalOptionsInfo(
    val isLatex: Boolean,
    val isSingleSelect: Boolean,
    val optionList: List<Option>,
    val showAnswer: Boolean,
    val previousAnswer: String
) : Fragment() {
    /** The same values under the names the answer key's binding reads (LaTeX, single select, options, show the key). */
    @JvmField
    val renderStyle = isLatex
    @JvmField
    val config = isSingleSelect
    @JvmField
    val options = optionList
    @JvmField
    val showResult = showAnswer
}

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
) : Fragment()

package testengine.options

import androidx.fragment.app.Fragment
import app.grid.GridOption
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer

/**
 * gridAnswers and previousAnswer default to null, so callers may omit both.
 */
class GridOptionsInfo(
    val rows: List<GridOption>,
    val columns: List<GridOption>,
    val showAnswer: Boolean,
    val gridAnswers: List<GridOptionTypeAnswer>? = null,
    val previousAnswer: String? = null
) : Fragment() {
    /** The grid's cells and whether the key is shown, under the names the answer key's binding reads. */
    @JvmField
    val answers = gridAnswers
    @JvmField
    val displayMode = showAnswer
}

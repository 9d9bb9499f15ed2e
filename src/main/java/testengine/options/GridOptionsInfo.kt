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
) : Fragment()

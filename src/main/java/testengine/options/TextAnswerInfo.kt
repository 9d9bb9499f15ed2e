package testengine.options

import androidx.fragment.app.Fragment

/**
 * All three text fields are nullable; only isLatex must be given.
 */
class TextAnswerInfo(
    val questionText: String?,
    val answerText: String?,
    val explanation: String?,
    val isLatex: Boolean
) : Fragment()

package testengine.options

import androidx.fragment.app.Fragment

/**
 * All three text fields are nullable; only showResult must be given.
 */
class TextAnswerInfo(
    val regex: String?,
    val answer: String?,
    val correctAnswer: String?,
    val showResult: Boolean
) : Fragment()

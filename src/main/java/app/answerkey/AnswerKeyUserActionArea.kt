/*
 * Holds a user action area name, defaulting to the question-number button.
 */
package app.answerkey

data class AnswerKeyUserActionArea(val value: String = "questionNumberButton")

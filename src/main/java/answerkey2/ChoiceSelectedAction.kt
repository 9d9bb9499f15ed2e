package answerkey2

import answerkey.AnswerKey

/**
 * A tap on a question number of the answer-key overview: called with the tapped item's question
 * number and the item (AnswerKeyDialog hands question number + 1 on to MoveToQuestionNumberRef).
 */
typealias ChoiceSelectedAction = (questionNumber: Int, item: AnswerKey) -> Unit

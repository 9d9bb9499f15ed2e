/*
 * Turns a question number into a page position. It scans the current filteredAnswers list for the
 * first answer whose questionNumber is the given value minus one, then asks the fragment to select
 * that index.
 */
package app.ui.answerkey

import answerkey3.AnswerKeyViewModel
import com.allaro.education.ui.answer_key.AnswerKeyFragment

class MoveToQuestionNumberRef(private val fragment: AnswerKeyFragment) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        val answers = (fragment.viewModel as AnswerKeyViewModel)
            .filteredAnswers
            .value
        // Index of the answer whose question number is one below the given value, or -1
        var i = 0
        val iterator2 = answers.iterator()
        while (true) {
            if (!iterator2.hasNext()) {
                // When no answer matches, -1 is passed unchanged to selectPage.
                i = -1
                break
            }
            val question = iterator2.next()
            // For an input of 5, an answer with questionNumber 4 at list position 2 stops the scan
            // with i equal to 2.
            if (question.questionNumber == intValue - 1) {
                break
            }
            i++
        }
        fragment.selectPage(i)
    }
}

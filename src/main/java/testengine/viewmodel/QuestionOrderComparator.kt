/*
 * Orders answers by their question number, in ascending order.
 */
package testengine.viewmodel

import app.exam.model.Answer
import java.util.Comparator

class QuestionOrderComparator<T>:Comparator<Answer> {
	override fun compare(p0: Answer, p1: Answer): Int {
		return compareValues(p0.questionNo,p1.questionNo)
	}
}

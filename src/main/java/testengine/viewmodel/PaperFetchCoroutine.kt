/*
 * Turns a fetched test paper into an ExamStateHolder and sets the view model's startTime from the
 * paper's duration. Each section is indexed by id, and its questions are shuffled when the paper
 * asks for jumbling. The questions are then numbered in one sequence across all sections and
 * appended to questionsBySection. An answer entry is created through the view model for each
 * numbered question. Paragraph questions are replaced by their sub-questions, each carrying the
 * parent's paragraph text.
 */
package testengine.viewmodel

import app.exam.model.ExamStateHolder
import app.exam.model.Question
import app.exam.model.TestInfo
import logging.Logger
import tracing.AppLogger
import testengine.utils.hasJumble

fun paperFetchCoroutine(paperResponse: TestInfo, viewModel: TestEngineFragmentViewModel): ExamStateHolder {
	Logger.log("getQuestionPaperData","TestEngineFragmentViewModel")
	val examState = ExamStateHolder()
	viewModel.startTime = paperResponse.duration
	examState.sections  = paperResponse.sectionList ?: mutableListOf()
	val shuffle = paperResponse.hasJumble
	if(examState.sections.isEmpty()){
		return examState
	}
	// Numbering runs across sections: if section A holds 3 questions they become 1 to 3, and
	// section B starts at 4.
	var questionIndex=1
	examState.sections.forEach { section ->
		examState.sectionsById[section.sectionId] = section
		var list = section.questionList ?: emptyList()
		if(!list.isNullOrEmpty()){
			// Shuffling happens before numbering, so the numbers follow the shuffled order.
			if (shuffle == true) {
				// Shuffle a copy so the section's own list keeps its order
				list = list.toMutableList().also { it.shuffle() }
			}
			list.forEach { q ->
				if("Paragraph".equals(q.questionType,true)){
					val testId = paperResponse.testId.orEmpty()
					val deliveryId = paperResponse.deliveryId.orEmpty()
					Logger.log("addParagraphQuestions  TestId - $testId", "TestEngineFragmentViewModel")
					// A paragraph question with no sub-question list is skipped, without a number;
					// return@forEach ends only this question.
					var questions2 = q.subQuestionsList ?: return@forEach
					val paragraphQuestions = ArrayList<Question>()
					questions2.forEach { q2 ->
						q2.paragraph = q.paragraph
						q2.questionNumber = questionIndex
						paragraphQuestions.add(q2)
						viewModel.createAnswer(section, q2, testId, deliveryId, examState)
						questionIndex++
					}
					// The section's list is copied, extended and stored back, keeping any
					// questions added earlier.
					val questions = ArrayList(examState.questionsBySection[section.sectionId] ?: emptyList())
					questions.addAll(paragraphQuestions)
					examState.questionsBySection[section.sectionId] = questions
				}else{
					AppLogger.logFormatted("Questions Number :\t%s",questionIndex)
					q.questionNumber = questionIndex
					questionIndex++
					val questions = ArrayList(examState.questionsBySection[section.sectionId] ?: emptyList())
					ArrayList<Question>().also {  }.add(q)
					questions.add(q)
					examState.questionsBySection[section.sectionId] = questions
					viewModel.createAnswer(section, q, paperResponse.testId.orEmpty(), paperResponse.deliveryId.orEmpty(), examState)
				}
			}
		}
	}
	return examState
}

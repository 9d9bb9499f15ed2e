/*
 * Loads the exams matching the constructor's filters, attaches each exam's papers through ExamDao,
 * and returns only the exams that have at least one paper.
 */
package app.database.dao

import app.exam.model.Exam

internal class ExamsListFlowLambda(
    private val examDao: ExamDao,
    private val groupTestId: String,
    private val includeUnsubmitted: Boolean,
    private val examModelId: String,
) {

    suspend operator fun invoke(): List<Exam> {
        val exams = examDao.fetchExams(groupTestId, examModelId, includeUnsubmitted)
        for (exam in exams) examDao.fetchAndAttachPapers(exam)
        // Exams whose paperList is null or empty are dropped.
        return exams.filter { !it.paperList.isNullOrEmpty() }
    }
}

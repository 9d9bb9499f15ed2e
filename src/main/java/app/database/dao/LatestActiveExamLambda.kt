/*
 * Finds the latest active exam with a running paper and attaches its papers, or returns null when
 * there is none.
 */
package app.database.dao

import app.exam.model.Exam

internal class LatestActiveExamLambda(
    private val examDao: ExamDao,
) {

    suspend operator fun invoke(): Exam? {
        val exam = examDao.getLatestActiveExam() ?: return null
        examDao.fetchAndAttachPapers(exam)
        return exam
    }
}

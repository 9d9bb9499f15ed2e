/*
 * Declares the on-device store for exam data, all through suspending calls: papers, per-question
 * answers, the saved answer-sync model, spent time, exam state strings and sytarel configuration.
 * Most lookups key a test by test id and delivery id, and exam state also by package id and exam
 * type.
 */
package exam

import app.exam.model.Answer
import app.exam.model.SubmitResponse
import app.sytarel.model.SytarelConfigDbModel
import com.solralor.testengine.models.Paper

interface ExamLocalStore {
    suspend fun getPaper(testId: String, examId: String): Paper?
    suspend fun insertAllAnswers(list: List<Answer>)
    suspend fun saveOrUpdateAnswer(answer: Answer)
    suspend fun getSyncUserModelOfParticularTest(testId: String, deliveryId: String): SubmitResponse?
    suspend fun getAnswersOfTest(testId: String, deliveryId: String): List<Answer>
    suspend fun saveSyncUserAnswerModel(data: SubmitResponse)
    suspend fun getSpentTime(testId: String, deliveryId: String): Long
    suspend fun getExamState(
        testId: String,
        packageId: String,
        deliveryId: String,
        examType: String
    ): String

    suspend fun changeExamStatus(
        testId: String,
        packageId: String,
        deliveryId: String,
        examType: String,
        state: String
    )

    suspend fun insertSytarelConfig(sytarelConfig: SytarelConfigDbModel)

    /**
     * Unlike the other calls, all four ids here are nullable, and the result is a nullable Paper.
     */
    suspend fun submitTestAndGetNextPaperInExam(
        testId: String?,
        packageId: String?,
        deliveryId: String?,
        examType: String?
    ): Paper?
}

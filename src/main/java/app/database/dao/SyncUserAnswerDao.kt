package app.database.dao

import app.exam.model.Answer
import app.exam.model.SubmitResponse

abstract class SyncUserAnswerDao {

    abstract fun insertSyncUserAnswerModel(syncUserAnswerModel: SubmitResponse)

    /**
     * The stored sync row of the test with the test's saved answers attached, or null.
     */
    abstract fun getSyncUserAnswerModel(testId: String, deliveryId: String): SubmitResponse?

    abstract suspend fun getAnswers(testId: String, deliveryId: String): List<Answer>
}

/*
 * Implements DbHelper by delegating each operation to a DAO taken from the injected CnapsDatabase,
 * keeping no state beyond that database. Some calls are wrapped in withContext(Dispatchers.IO),
 * while others, such as getSytarelConfig and insertSytarelConfig, run in the caller's context. The
 * two exam observers chain a trigger flow of active exams into a second DAO query, which is re-run
 * on every trigger emission.
 */
package com.allaro.datamanager.database

import com.solralor.testengine.models.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.exam.model.Answer
import app.exam.model.Exam
import app.exam.model.SubmitResponse
import app.sytarel.model.SytarelConfigDbModel

class DbHelperImpl constructor(private val database: CnapsDatabase) : DbHelper {


    /**
     * Passes the group and test id pairs to startTest on the IO dispatcher and returns whatever
     * that call yields.
     */
    override suspend fun changeExamStatus(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String, examStatus: String) = withContext(Dispatchers.IO) {
        database.paperDao().startTest(groupTestId,groupDeliveryId,testId,deliveryId)
    }


    override suspend fun getAnswersOfTest(testId: String, deliveryId: String): List<Answer> =
        database.syncUseAnswerModelDao().getAnswers(testId,deliveryId)


    override suspend fun clearDatabase() {
        database.clearDatabase()
    }

    /**
     * A null result from sumSpentTime is reported as 0, so callers always get a number.
     */
    override suspend fun getSpentTime(testId: String, deliveryId: String): Long =
        database.answerDao().sumSpentTime(
            testId,deliveryId
        ) ?: 0
    override suspend fun getExamState(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String): String =
        database.paperDao().fetchAnswers(
            groupTestId,groupDeliveryId,testId,deliveryId
        )



    override suspend fun insertExamsList(
        examsList: List<Exam>,
        testType: String,
        isActive: Boolean,
        examModelId: String
    ) {
        withContext(Dispatchers.IO) {
            database.examDao().replaceExams(testType, examModelId, examsList, isActive)
        }
    }

    override fun getExamsListFlow(
        testType: String,
        isActiveExam: Boolean,
        examModelId: String
    ): Flow<List<Exam>> {
        val examDao = database.examDao()
        // Each emission of observeActiveExams cancels the running getLastExamForProgress flow and
        // starts a fresh one with the same filters. The emitted list itself is ignored and serves
        // only as a re-query trigger. flowOn moves the upstream part (both DAO flows and the
        // switching) onto Dispatchers.Default, while the collector keeps its own context.
        return examDao.observeActiveExams().flatMapLatest { examList ->
            examDao.getLastExamForProgress(
                testType,
                isActiveExam,
                examModelId
            )
        }
            .flowOn(Dispatchers.Default)
    }

    @ExperimentalCoroutinesApi
    override fun getLatestActiveScheduleTestExam(): Flow<Exam?> {
        val examDao = database.examDao()
        // Uses the same trigger pattern as getExamsListFlow, but without flowOn, so the switching
        // runs in the collector's context.
        return examDao.observeActiveExams().flatMapLatest { examList ->
            examDao.observeLatestActiveScheduleTestExam()
        }
    }
    /**
     * The count is taken straight from observeExams, with no trigger chaining.
     */
    override fun getActiveScheduleTestsCount(): Flow<Int> = database.examDao().observeExams()

    override suspend fun getPaper(testId: String, deliveryId: String): Paper? =
        database.paperDao().fetchPaper(
            testId,deliveryId
        )


    override suspend fun getSytarelConfig(examModelId: String): SytarelConfigDbModel {
        return database.sytarelConfigDao().getConfig(examModelId)
    }

    override suspend fun insertSytarelConfig(sytarelConfigDbModel: SytarelConfigDbModel) {
        database.sytarelConfigDao().insertConfig(sytarelConfigDbModel)
    }

    /**
     * Null ids are turned into empty strings with orEmpty, so submitPaper always receives four
     * non-null values; for example, a null groupTestId reaches the DAO as an empty string.
     */
    override suspend fun submitTestAndGetNextPaperInExam(
        groupTestId: String?,
        groupDeliveryId: String?,
        testId: String?,
        deliveryId: String?
    ): Paper? =
        withContext(Dispatchers.IO) {

            database.paperDao().submitPaper(groupTestId.orEmpty(), groupDeliveryId.orEmpty(), testId.orEmpty(), deliveryId.orEmpty())

        }


    /**
     * saveOrUpdateAnswer and insertAllAnswers write one or many Answers through insertPaper and
     * insertPapers of the DAO returned by answerDao(), on the IO dispatcher.
     */
    override suspend fun saveOrUpdateAnswer(answer: Answer) =
        withContext(Dispatchers.IO) {
            database.answerDao().insertPaper(answer)
        }

    override suspend fun insertAllAnswers(answers: List<Answer>) =
        withContext(Dispatchers.IO) {
            database.answerDao().insertPapers(answers)
        }


    override suspend fun saveSyncUserAnswerModel(syncUserAnswerModel: SubmitResponse) =
        withContext(Dispatchers.IO) {
            database.syncUseAnswerModelDao().insertSyncUserAnswerModel(syncUserAnswerModel)
        }


    /**
     * Delegates to clearPapers for the given test and delivery without switching dispatcher.
     */
    override suspend fun resetIsUpdatedForAnswers(testId: String, deliveryId: String) {
        database.answerDao().clearPapers(
            testId,deliveryId
        )
    }

    override suspend fun getSyncUserModelOfParticularTest(
        testId: String,
        deliveryId: String
    ): SubmitResponse? =
        withContext(Dispatchers.IO) {
            database.syncUseAnswerModelDao().getSyncUserAnswerModel(testId,deliveryId)
        }




}

/*
 * Local-storage contract that extends ExamLocalStore with database wiping, config lookup, bulk
 * exam replacement, reactive exam queries and answer resets; several ExamLocalStore members are
 * restated here as explicit overrides.
 */
package com.allaro.datamanager.database

import exam.ExamLocalStore
import kotlinx.coroutines.flow.Flow
import app.exam.model.Exam
import app.exam.model.SubmitResponse
import app.sytarel.model.SytarelConfigDbModel

interface DbHelper : ExamLocalStore {

    suspend fun clearDatabase()

    suspend fun getSytarelConfig(examModelId: String): SytarelConfigDbModel

    /**
     * examModelId defaults to an empty string, and that default also applies to calls made through
     * DbHelperImpl, because an overriding function cannot declare its own defaults.
     */
    suspend fun insertExamsList(
        examsList: List<Exam>,
        testType: String,
        isActive: Boolean,
        examModelId: String = ""
    )

    fun getExamsListFlow(
        testType: String,
        isActiveExam: Boolean,
        examModelId: String = ""
    ): Flow<List<Exam>>

    override suspend fun insertSytarelConfig(sytarelConfigDbModel: SytarelConfigDbModel)

    fun getLatestActiveScheduleTestExam(): Flow<Exam?>

    fun getActiveScheduleTestsCount():Flow<Int>

    override suspend fun saveSyncUserAnswerModel(syncUserAnswerModel: SubmitResponse)

    suspend fun resetIsUpdatedForAnswers(testId: String, deliveryId: String)

    override suspend fun getSyncUserModelOfParticularTest(
        testId: String,
        deliveryId: String
    ): SubmitResponse?


}

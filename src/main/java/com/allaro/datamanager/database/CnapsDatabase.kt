/*
 * Room database that hands out the DAOs used by DbHelperImpl and can wipe every table from a
 * coroutine.
 */
package com.allaro.datamanager.database

import androidx.room.RoomDatabase
import app.database.dao.ExamDao
import app.database.dao.PaperDao
import app.database.dao.PaperStatusDao
import app.database.dao.SytarelConfigDao
import app.database.dao.SyncUserAnswerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class CnapsDatabase : RoomDatabase() {

    abstract fun examDao(): ExamDao
    abstract fun paperDao(): PaperStatusDao
    abstract fun answerDao(): PaperDao
    abstract fun sytarelConfigDao(): SytarelConfigDao

    abstract fun syncUseAnswerModelDao(): SyncUserAnswerDao
    /**
     * Room's clearAllTables refuses to run on the main thread, so the wipe is moved onto the IO
     * dispatcher.
     */
    suspend fun clearDatabase() {
        withContext(Dispatchers.IO) { clearAllTables() }
    }


}

/*
 * Declares the suspending read and write of one exam's stored config.
 */
package app.database.dao

import app.sytarel.model.SytarelConfigDbModel

abstract class SytarelConfigDao {

    abstract suspend fun getConfig(examId: String): SytarelConfigDbModel

    abstract suspend fun insertConfig(config: SytarelConfigDbModel)
}

/*
 * Room data access for the answer table: sums and resets the answers of one test and delivery, and
 * inserts answers, replacing rows on conflict.
 */
package app.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.exam.model.Answer

abstract class PaperDao {

    /**
     * SUM over no matching rows gives NULL, hence the nullable Long.
     */
    @Query("Select SUM(spent_time) from answer where test_id=? and delivery_id =?")
    abstract suspend fun sumSpentTime(groupTestId: String, groupDeliveryId: String): Long?

    @Query("update answer set is_updated = 0 where test_id=? and delivery_id =?")
    abstract suspend fun clearPapers(groupTestId: String, groupDeliveryId: String)

    /**
     * A second save of the same test, question and response replaces the stored answer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPaper(paper: Answer)

    /**
     * Batch form of insertPaper, with the same replace-on-conflict rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPapers(papers: List<Answer>)
}

/*
 * Room data access that moves Paper rows through states; startTest and submitPaper each run their
 * statements in one transaction, and the two delete queries clear the papers of a group test and
 * delivery pair. updateStatusWithReason writes the same string to both state and reason. Reads
 * come in a suspend form, fetchPaper, and a blocking form, getPaper, which submitPaper calls from
 * inside its transaction.
 */
package app.database.dao

import androidx.room.Query
import androidx.room.Transaction
import com.solralor.testengine.models.Paper

abstract class PaperStatusDao {

    @Query("UPDATE paper SET state = :reason, reason = :reason WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId and testId = :testId and deliveryId = :deliveryId")
    abstract fun updateStatusWithReason(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String, reason: String)

    @Query("UPDATE paper SET state = 'in_progress' WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId")
    abstract fun updateStatus(groupTestId: String, groupDeliveryId: String)

    /**
     * Leaves submitted papers in place; removeSubmittedPaper below removes every paper of the pair
     * regardless of state.
     */
    @Query("DELETE FROM paper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId and state != 'submitted'")
    abstract fun removeTestPaper(groupTestId: String, groupDeliveryId: String)

    /**
     * Removes paper data for that test
     */
    @Query("DELETE FROM paper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId")
    abstract fun removeSubmittedPaper(groupTestId: String, groupDeliveryId: String)

    /**
     * Reads only the answers column of the one paper that matches all four ids.
     */
    @Query("SELECT answers FROM paper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId and testId = :testId and deliveryId = :deliveryId")
    abstract suspend fun fetchAnswers(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String): String

    @Query("SELECT * FROM paper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId")
    abstract suspend fun fetchPaper(groupTestId: String, groupDeliveryId: String): Paper?

    @Query("SELECT * FROM paper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId")
    abstract fun getPaper(groupTestId: String, groupDeliveryId: String): Paper?

    @Transaction
    open fun startTest(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String) {
        // All papers of the pair go to in_progress first; the second update then sets state and
        // reason on one paper, and both run in the same transaction.
        updateStatus(groupTestId, groupDeliveryId)
        updateStatusWithReason(groupDeliveryId, groupTestId, testId, deliveryId, "in_progress")
    }

    @Transaction
    open fun submitPaper(groupTestId: String, groupDeliveryId: String, testId: String, deliveryId: String): Paper? {
        // Marks one paper submitted, then reads back the row; when that read finds nothing, both
        // delete queries run and null is returned.
        updateStatusWithReason(groupDeliveryId, groupTestId, testId, deliveryId, "submitted")
        return getPaper(groupDeliveryId, groupTestId) ?: run {
            removeTestPaper(groupDeliveryId, groupTestId)
            removeSubmittedPaper(groupDeliveryId, groupTestId)
            null
        }
    }

}

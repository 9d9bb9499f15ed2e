package app.database.dao

import androidx.room.Insert
import app.exam.model.QuestionPaper

abstract class PaperDao {

    abstract suspend fun countSubmittedPapers(groupTestId: String, groupDeliveryId: String): Long

    abstract suspend fun clearPapers(groupTestId: String, groupDeliveryId: String)

    /**
     * Room's default conflict strategy is ABORT, so a duplicate key fails the insert.
     */
    @Insert
    abstract fun insertPaper(paper: QuestionPaper)

    @Insert
    abstract fun insertPapers(papers: List<QuestionPaper>)
}

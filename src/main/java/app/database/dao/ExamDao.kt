/*
 * Room data access for exams and their papers: queries filter by optional ids, replaceExams swaps
 * a stored set inside one transaction, and two one-shot flows load exams and then attach their
 * papers. replaceExams copies each exam's testId and deliveryId onto its papers as groupTestId and
 * groupDeliveryId, and fetchPapers later finds them again by those two columns.
 * fetchAndAttachPapers is the step shared by both flows; it mutates the exam it is given and
 * raises the spent time of running papers from the QuestionPaper table.
 */
package app.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.exam.model.Exam
import com.solralor.testengine.models.Paper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.max

abstract class ExamDao {

    @Query("SELECT COUNT(*) FROM exam")
    abstract fun observeExams(): Flow<Int>

    @Query("SELECT COUNT(*) FROM Paper")
    abstract fun observeActiveExams(): Flow<Int?>

    /**
     * A null id argument disables its filter; isActive is a non-null Boolean here, so the
     * active-flag filter always applies.
     */
    @Query("SELECT * FROM exam WHERE (:groupTestId IS NULL OR groupTestId=:groupTestId) and (:isActive IS NULL OR isActiveExam=:isActive) and (:examModelId IS NULL OR examModelId=:examModelId)")
    abstract suspend fun fetchExams(
        groupTestId: String?, examModelId: String?, isActive: Boolean,
    ): List<Exam>

    /**
     * Picks the newest active exam by startTime whose groupTestId appears on a Paper that is
     * started or in_progress and not completed, or null when none match.
     */
    @Query("SELECT * FROM Exam WHERE isActiveExam=1 and groupTestId in (SELECT pt.groupTestId FROM Paper as pt WHERE (pt.state == 'started' or pt.state == 'in_progress') and pt.isCompleted=0) ORDER BY startTime DESC LIMIT 1")
    abstract suspend fun getLatestActiveExam(): Exam?

    @Query("SELECT * FROM Paper WHERE (:groupTestId IS NULL OR groupTestId=:groupTestId) and (:groupDeliveryId IS NULL OR groupDeliveryId=:groupDeliveryId) and (:isActive IS NULL OR isActiveExam=:isActive) and (:examModelId IS NULL OR examModelId=:examModelId)")
    abstract suspend fun fetchPapers(
        groupTestId: String?, groupDeliveryId: String?, isActive: Boolean, examModelId: String?,
    ): List<Paper>

    /**
     * Nullable because the QuestionPaper row may be absent; fetchAndAttachPapers treats null as
     * zero.
     */
    @Query("SELECT usedTimeInSeconds FROM QuestionPaper WHERE groupTestId = :groupTestId and groupDeliveryId = :groupDeliveryId")
    abstract suspend fun fetchElapsedTime(groupTestId: String, groupDeliveryId: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveExams(exams: List<Exam>)

    @Query("DELETE FROM Exam WHERE isActiveExam is :isActive and examType is :examType and examModelId is :examModelId")
    abstract fun deleteExams(examType: String, examModelId: String, isActive: Boolean)

    @Query("DELETE FROM Paper WHERE isActiveExam is :isActive and testType is :testType and examModelId is :examModelId")
    abstract fun deletePapers(testType: String, examModelId: String, isActive: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun savePaper(paper: Paper)

    /**
     * Replaces the stored exams and papers of the given test type, exam model and active flag with [exams]
     */
    @Transaction
    open fun replaceExams(
        testType: String,
        examModelId: String,
        exams: List<Exam>,
        isActive: Boolean,
    ) {
        // Deletion comes first so that exams and papers missing from the new list do not survive,
        // and the transaction keeps readers from seeing the emptied tables.
        deleteExams(testType, examModelId, isActive)
        deletePapers(testType, examModelId, isActive)
        exams.forEach { exam ->
            val groupTestId = exam.testId
            val groupDeliveryId = exam.deliveryId
            exam.isActiveExam = isActive
            exam.testType = testType
            exam.examModelId = examModelId
            // The exam takes the package id of its first paper, or an empty string when it has no
            // papers.
            exam.packageId = exam.paperList?.getOrNull(0)?.packageId ?: ""
            exam.paperList?.forEach { paper ->
                paper.examModelId = examModelId
                paper.groupTestId = groupTestId
                paper.groupDeliveryId = groupDeliveryId
                paper.testType = testType
                // Every re-saved paper starts as not completed, whatever the incoming value.
                paper.isCompleted = false
                paper.isActiveExam = isActive
                // A null warmup delivery id is stored as an empty string.
                paper.warmupDeliveryId = paper.warmupDeliveryId ?: ""
                savePaper(paper)
            }

        }
        // Exams are saved only after the loop has stamped them, so the stored rows carry testType,
        // examModelId and the active flag.
        saveExams(exams)
    }

    /**
     * Emits the exams of one test type, exam model and active flag, each with its papers attached
     */
    fun getLastExamForProgress(testType: String, isActive: Boolean, examModelId: String): Flow<List<Exam>> =
        flow { emit(ExamsListFlowLambda(this@ExamDao, testType, isActive, examModelId)()) }

    /**
     * Emits a single value, the latest active exam with papers attached or null, and does not emit
     * again when the tables change.
     */
    fun observeLatestActiveScheduleTestExam(): Flow<Exam?> = flow { emit(LatestActiveExamLambda(this@ExamDao)()) }

    /**
     * Loads the exam's papers and updates the spent time of papers that are started or in progress
     */
    suspend fun fetchAndAttachPapers(exam: Exam) {
        // The exam's paperList is replaced by the query result rather than merged with it.
        exam.paperList = fetchPapers(exam.testId, exam.deliveryId, exam.isActiveExam, exam.examModelId).onEach { paper ->
            if (paper.examState == "in_progress" || paper.examState == "started")
                // Example: a stored spentTime of 120 and an elapsed time of 300 gives 300; a null
                // elapsed time counts as 0 and keeps 120; an exception from the lookup also keeps
                // 120.
                paper.spentTime = try {
                    val time = fetchElapsedTime(paper.testId, paper.deliveryId)?.toInt() ?: 0
                    max(paper.spentTime, time)
                } catch (e: Exception) {
                    paper.spentTime
                }
        }
    }

}

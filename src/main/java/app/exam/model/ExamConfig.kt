package app.exam.model

import com.solralor.testengine.models.Paper
import com.solralor.testengine.ui.TestEngineActivity.TestEngineDisplayType
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

/**
 * The test engine's settings for one paper: its ids from the paper, the display mode from the
 * intent, the extra fields sent with sync and submit, and the values that proceed-status updates.
 */
class ExamConfig(
    @JvmField val paper: Paper,
    @JvmField val displayType: TestEngineDisplayType,
    @JvmField val extraFields: HashMap<String, String>?
) {
    val testId: String get() = paper.testId
    val deliveryId: String get() = paper.deliveryId
    val examModelId: String get() = paper.examModelId
    val packageId: String get() = paper.packageId.orEmpty()
    val testType: String get() = paper.testType
    /** The test type under the name the syllabus binding reads ("multi_chapter_test" starts the test at once). */
    @JvmField
    val examType: String = paper.testType
    /** The paper's name, as the tablet question binding reads it. */
    @JvmField
    val title: String = paper.examName
    val examCategory: String get() = paper.examCategory
    val testName: String get() = paper.examName
    val instructionsUrl: String get() = paper.instructions
    val isActiveTest: Boolean get() = paper.isActiveExam
    /** The exam group's ids; null when the paper has none. */
    val alternateTestId: String? get() = paper.groupTestId.ifEmpty { null }
    val alternateDeliveryId: String? get() = paper.groupDeliveryId.ifEmpty { null }

    /** The admission number, filled once it has been read. */
    val userId = MutableStateFlow<String?>(null)
    var status: String? = paper.examState
    var spentTime: Long = paper.spentTime.toLong()
    var timerAutoSubmitDateTime: Date? = null
    var responseVisible = false
    var resultVisible = false
    var syncInterval: Long = DEFAULT_SYNC_INTERVAL_MILLIS

    /** The names other test-engine code reads these values under. */
    val type get() = displayType
    val fetchStatus get() = displayType
    val syncMetadata get() = extraFields
    val timerIntervalMillis get() = syncInterval
    /** Local progress at least this old (the server's spent time) resumes from the database. */
    val thresholdMillis get() = spentTime
    val endTime get() = timerAutoSubmitDateTime
    val paperId get() = testName
    val examSettings get() = this
    fun isTimerDisabled() = displayType != TestEngineDisplayType.NORMAL

    companion object {
        const val DEFAULT_SYNC_INTERVAL_MILLIS = 60_000L

        @JvmStatic
        fun create(paper: Paper, displayType: TestEngineDisplayType, extraFields: HashMap<String, String>?) =
            ExamConfig(paper, displayType, extraFields)
    }
}

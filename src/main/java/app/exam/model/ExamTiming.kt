/*
 * Maps an exam's timing and state data from JSON through Gson. It derives whole minutes from the
 * stored time and parses the two raw date strings through DateFormats. The two visibility flags
 * are private, so outside code can only read them through the getter functions.
 */
package app.exam.model

import dateutil.DateFormats
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * spentMinutes treats spentTime as milliseconds: 150000 divides by 60000 to 2, because integer
 * division drops the remainder.
 */
class ExamTiming(

    @SerializedName("exam_state")
    var examState: String? = null,

    @SerializedName("spent_time")
    var spentTime: Long = 0,
    @SerializedName("sync_interval")
    var syncInterval: Long = 0,

    @SerializedName("auto_submit_duration")
    var autoSubmitDuration: Long? = null,
    @SerializedName("time_duration_left")
    var timeDurationLeft: Long = 0,

    @SerializedName("timer_auto_submit_datetime")
    private var timerAutoSubmitDateTime: String? = null,
    @SerializedName("start_time")
    private var startTime: String? = null,
    @SerializedName("response_visible_status")
    private var isResponseVisible: Boolean = false,
    @SerializedName("result_visible_status")
    private var isResultVisible: Boolean = false

) {
    // spent time in whole minutes
    val spentMinutes: Int
        get() = (spentTime / (60 * 1000)).toInt()

    // parsed dates of the raw date strings
    fun getTimerAutoSubmitDateTime(): Date? = DateFormats.parse(timerAutoSubmitDateTime)
    /**
     * Parses on every call rather than caching, so the result always reflects the current string.
     */
    fun getStartDateTime(): Date? = DateFormats.parse(startTime)

    /**
     * The property is private, so Kotlin generates no getter for it, and this function does not
     * clash with it.
     */
    fun isResponseVisible(): Boolean = isResponseVisible
    fun isResultVisible(): Boolean = isResultVisible
}

/*
 * Maps one exam entry from a JSON listing through Gson, carrying its identity, timing strings,
 * state flags and paper list. Every constructor parameter has a default, so Kotlin also generates
 * a no-arg constructor. Gson can then create the object and leave these defaults in place for
 * absent keys, for example examState "not_started" and isActiveExam true.
 */
package app.exam.model

import com.google.gson.annotations.SerializedName
import com.solralor.testengine.models.Paper

data class Exam(
    @SerializedName("exam_model_id")
    var examModelId: String = "",
    @SerializedName("is_locked")
    var isLocked: Boolean = false,
    @SerializedName("test_id")
    val testId: String = "",
    @SerializedName("delivery_id")
    val deliveryId: String = "",
    @SerializedName("exam_name")
    val examName: String? = null,
    @SerializedName("group_by")
    val groupBy: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("is_onging_exam")
    val isOnGoing: Boolean = false,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("visible_status")
    val visibleStatus: Boolean = false,
    @SerializedName("is_active_exam")
    var isActiveExam: Boolean = true,
    @SerializedName("warmup_delivery_status")
    var warmupDeliveryStatus: Boolean = false,
    @SerializedName("exam_type")
    var testType: String = "",
    @SerializedName("exam_state")
    var examState: String = "not_started",
    @SerializedName("sort_order")
    val sortOrder: Long = 0,
    @SerializedName("package_id")
    var packageId: String = "",
    @SerializedName("attempted_students_count")
    val studentsCount: Int = 0,
) {
    /**
     * Declared in the body rather than the constructor, so it takes no part in the generated
     * equals, hashCode, copy or toString.
     */
    @SerializedName("paper_list")
    var paperList: List<Paper>? = null
}

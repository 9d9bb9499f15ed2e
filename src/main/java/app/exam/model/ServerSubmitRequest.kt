/*
 * The JSON body for submitting an exam, with the test and delivery ids, time taken, platform and
 * exam category. All fields are private and are read only by serialization.
 */
package app.exam.model

import com.google.gson.annotations.SerializedName

/**
 * examCategory follows a defaulted parameter, so a positional call must also pass platform; a
 * named argument can skip it.
 */
data class ServerSubmitRequest(
    @SerializedName("test_id")
    private val testId: String,

    @SerializedName("delivery_id")
    private val deliveryId: String,

    @SerializedName("time_taken")
    private val timeTaken: Long,

    @SerializedName("platform")
    private var platform: String = "mobile",

    @SerializedName("exam_category")
    private var examCategory: String
)

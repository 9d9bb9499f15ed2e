/*
 * Maps the server's reply to a submission through Gson. It carries answer lists under two separate
 * keys, plus ids, time taken, status, message and submit type. The class has only a no-arg
 * constructor, so missing keys keep the initializer defaults, such as platform "mobile" and empty
 * id strings.
 */
package app.exam.model

import com.google.gson.annotations.SerializedName

class SubmitResponse {

    /**
     * Read from the "answers" key; "data" below is a separate list of the same type.
     */
    @SerializedName("answers")
    var answers: List<Answer>? = null

    @SerializedName("data")
    var data: List<Answer>? = null

    @SerializedName("delivery_id")
    var deliveryId: String? = null

    @SerializedName("time_taken")
    var timeTaken: Long = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("exam_category")
    var examCategory: String? = null

    @SerializedName("test_id")
    var testId: String = ""

    @SerializedName("platform")
    var platform: String = "mobile"

    @SerializedName("package_id")
    var packageId: String = ""

    @SerializedName("exam_model_id")
    var examModelId: String = ""

    @SerializedName("submit_type")
    var submitType: String = ""
}

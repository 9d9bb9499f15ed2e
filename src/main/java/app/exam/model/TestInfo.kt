/*
 * Maps test-level info from JSON through Gson, with ids, time values, the jumble flag and the
 * section list. Each Section in the list carries its own questions. Name and instructions are
 * private, so only serialization touches them.
 */
package app.exam.model

import com.google.gson.annotations.SerializedName

class TestInfo {

    @SerializedName("test_id")
    var testId: String? = null

    @SerializedName("test_name")
    private var testName: String? = null

    @SerializedName("full_paper_time_sec")
    var fullPaperTimeSec: Long = 0

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("delivery_id")
    var deliveryId: String? = null

    @SerializedName("section_list")
    var sectionList: MutableList<Section>? = null

    @SerializedName("instructions")
    private var instructions: String? = null

    @SerializedName("has_jumble")
    var isHasJumble: Boolean = false

}

/*
 * Carries one exam result: an overall AKCBKCSummary, an optional list of per-subject summaries,
 * and the test's metadata and visibility flags, with Gson mapping the JSON keys. writeToParcel
 * writes each summary's own layout inline, then the remaining fields in constructor order.
 * createFromParcel reads them back in exactly that sequence. Any change to either side, or to
 * AKCBKCSummary's field order, must be made to the other side as well.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AKCBKCPridaDex(
    @SerializedName("overall_summary") private val overallSummary: AKCBKCSummary,
    @SerializedName("subjectwise_summary") private val subjectWiseSummaryList: List<AKCBKCSummary>?,
    @SerializedName("is_responses_available") private val isResponseAvailable: Boolean,
    @SerializedName("test_name") private val testName: String,
    @SerializedName("exam_date") private val examDate: String?,
    @SerializedName("analysis_type") private val analysisType: String?,
    @SerializedName("exam_model") private val examModel: String,
    @SerializedName("rank_prediction_status") private val rankPredictionStatus: Boolean,
    @SerializedName("video_solution_status") private val videoSolutionStatus: Boolean,
    @SerializedName("response_available_time") private val responseAvailableTime: Long,
    @SerializedName("video_solutions_visible_status") private val videoSolutionsVisibleStatus: Boolean,
    @SerializedName("key_focus_areas_visible_status") private val keyFocusAreasVisibleStatus: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        overallSummary.writeToParcel(out, flags)
        // A leading flag tells a null list from an empty one. The value 0 means null and nothing
        // follows it. The value 1 is followed by the count and then that many summaries, so an
        // empty list writes 1 and then 0.
        if (subjectWiseSummaryList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subjectWiseSummaryList.size)
            for (summary in subjectWiseSummaryList) {
                summary.writeToParcel(out, flags)
            }
        }
        // Each boolean is written as the int 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (isResponseAvailable) 1 else 0)
        out.writeString(testName)
        out.writeString(examDate)
        out.writeString(analysisType)
        out.writeString(examModel)
        out.writeInt(if (rankPredictionStatus) 1 else 0)
        out.writeInt(if (videoSolutionStatus) 1 else 0)
        out.writeLong(responseAvailableTime)
        out.writeInt(if (videoSolutionsVisibleStatus) 1 else 0)
        out.writeInt(if (keyFocusAreasVisibleStatus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AKCBKCPridaDex> {
        override fun createFromParcel(parcel: Parcel): AKCBKCPridaDex {
            val overallSummary = AKCBKCSummary.createFromParcel(parcel)
            // The presence flag is read before the size. For example, the ints 1 and 2 produce a
            // two-element list whose summaries come straight after them.
            val subjectWiseSummaryList: List<AKCBKCSummary>? = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<AKCBKCSummary>(size).apply {
                    repeat(size) {
                        add(AKCBKCSummary.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // testName and examModel are asserted non-null when read, so a null written for either
            // one throws here. examDate and analysisType stay nullable.
            return AKCBKCPridaDex(
                overallSummary,
                subjectWiseSummaryList,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AKCBKCPridaDex?> {
            return arrayOfNulls(size)
        }
    }
}

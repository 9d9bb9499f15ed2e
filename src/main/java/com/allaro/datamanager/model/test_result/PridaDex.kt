/*
 * Models one test result that Gson reads from snake_case JSON keys, including an overall summary
 * and a list of per-subject summaries. writeToParcel flattens it into a Parcel, and the Parcel
 * constructor reads it back. A Parcel stores no field names, so both must handle the fields in the
 * same sequence.
 */
package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PridaDex(
    @SerializedName("test_name")
    val testName: String,
    @SerializedName("exam_date")
    val examDate: String,
    @SerializedName("is_responses_available")
    val isResponsesAvailable: Boolean = false,
    @SerializedName("analysis_type")
    val analysisType: String,
    @SerializedName("overall_summary")
    val overallSummary: OverallSummary,
    @SerializedName("subjectwise_summary")
    val subjectWiseSummaryList: List<SubjectWiseSummary>,
    @SerializedName("exam_category")
    val examCategory: String,
    @SerializedName("is_rank_available")
    val isRankAvailable: Boolean

) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and each !! throws on a null
     * string.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        OverallSummary.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<SubjectWiseSummary>(size).apply {
                // The size read just before sets how many summaries follow; with 0 the loop never
                // runs and the list stays empty.
                repeat(size) {
                    add(SubjectWiseSummary.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            writeString(testName)
            writeString(examDate)
            // Booleans are written as ints (1 or 0), and the reader treats any non-zero value as
            // true.
            writeInt(if (isResponsesAvailable) 1 else 0)
            writeString(analysisType)
            overallSummary.writeToParcel(this, flags)
            // The count goes first so the reader knows how many summaries to read: three subjects
            // write 3, then three summaries.
            writeInt(subjectWiseSummaryList.size)
            subjectWiseSummaryList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(examCategory)
            writeInt(if (isRankAvailable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PridaDex> = object : Parcelable.Creator<PridaDex> {
            override fun createFromParcel(parcel: Parcel): PridaDex {
                return PridaDex(parcel)
            }

            override fun newArray(size: Int): Array<PridaDex?> {
                return arrayOfNulls(size)
            }
        }
    }
}

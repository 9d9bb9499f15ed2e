/*
 * Holds one subject's answer counts, which Gson fills from JSON through the serialized names, and
 * moves them through a Parcel as one string followed by seven longs. writeToParcel and
 * CREATOR.createFromParcel must list the fields in the same order, because the parcel stores no
 * field names. AKCBKCQuestionAnalysis writes this same layout inside its own parcel.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AKCBKCAnalysis(
    @SerializedName("subject") val subjectName: String = "Overview",
    @SerializedName("correct") val correct: Long = 0L,
    @SerializedName("incorrect") val incorrect: Long = 0L,
    @SerializedName("partially_correct") private val partiallyCorrect: Long = 0L,
    @SerializedName("skipped") val skipped: Long = 0L,
    @SerializedName("answered") private val answered: Long = 0L,
    @SerializedName("not_visited") val notVisited: Long = 0L,
    @SerializedName("total_questions") private val totalQuestions: Long = 0L,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subjectName)
        out.writeLong(correct)
        out.writeLong(incorrect)
        out.writeLong(partiallyCorrect)
        out.writeLong(skipped)
        out.writeLong(answered)
        out.writeLong(notVisited)
        out.writeLong(totalQuestions)
    }
    companion object CREATOR : Parcelable.Creator<AKCBKCAnalysis> {
        override fun createFromParcel(parcel: Parcel): AKCBKCAnalysis {
            // If the subject name comes back null from the parcel, it is replaced with "Overview",
            // the same value as the constructor default. The seven longs are then read in
            // constructor order.
            return AKCBKCAnalysis(
                parcel.readString() ?: "Overview",
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AKCBKCAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}

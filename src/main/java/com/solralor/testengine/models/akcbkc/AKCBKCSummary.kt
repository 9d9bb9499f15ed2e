/*
 * Holds one score summary, with ranks, scores, timing, question counts, feedback text and image
 * URLs, which Gson reads from JSON through the serialized names. It is parcelled field by field.
 * createFromParcel starts reading at the parcel's current position, so it must consume exactly
 * what writeToParcel produced, or anything read after it is misaligned.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Scores, ranks, percentage, speed and accuracy are kept as strings exactly as received, so no
 * number parsing or formatting happens here. Only the two question counts are numeric.
 */
data class AKCBKCSummary(
    @SerializedName("subject_name") private val subjectName: String,
    @SerializedName("air_rank") private val airRank: String,
    @SerializedName("section_rank") private val sectionRank: String,
    @SerializedName("user_score") private val userScore: String,
    @SerializedName("total_score") private val totalScore: String,
    @SerializedName("percentage") private val percentage: String,
    @SerializedName("total_time") private val totalTime: String,
    @SerializedName("speed") private val speed: String,
    @SerializedName("accuracy") private val accuracy: String,
    @SerializedName("correct_questions") private val correctQuestions: Long,
    @SerializedName("total_questions") private val totalQuestions: Long,
    @SerializedName("feedback") private val feedback: String,
    @SerializedName("message") private val message: String,
    @SerializedName("banner_image_url") private val bannerImageUrl: String,
    @SerializedName("medal_image_url") private val medalImageUrl: String,
    @SerializedName("state_rank") private val stateRank: String,
    @SerializedName("district_rank") private val districtRank: String,
    @SerializedName("status") private val status: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sixteen strings with two longs at positions ten and eleven; createFromParcel mirrors this
     * order. AKCBKCPridaDex embeds this layout inline, so changing it shifts that parcel too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subjectName)
        out.writeString(airRank)
        out.writeString(sectionRank)
        out.writeString(userScore)
        out.writeString(totalScore)
        out.writeString(percentage)
        out.writeString(totalTime)
        out.writeString(speed)
        out.writeString(accuracy)
        out.writeLong(correctQuestions)
        out.writeLong(totalQuestions)
        out.writeString(feedback)
        out.writeString(message)
        out.writeString(bannerImageUrl)
        out.writeString(medalImageUrl)
        out.writeString(stateRank)
        out.writeString(districtRank)
        out.writeString(status)
    }

    companion object CREATOR: Parcelable.Creator<AKCBKCSummary> {
        override fun createFromParcel(parcel: Parcel): AKCBKCSummary {
            // Every string except the last one, status, is asserted non-null. A null written for
            // any of those fields throws NullPointerException on read, while status may come back
            // null.
            return AKCBKCSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null, for the parcelling
         * framework to fill.
         */
        override fun newArray(size: Int): Array<AKCBKCSummary?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Holds the overall result summary of a test as Gson deserializes it and lets it travel between
 * Android components as a Parcelable, with each @SerializedName key mapping a snake_case JSON
 * field onto its property. writeToParcel writes all twenty values as strings in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order into the constructor, so the two
 * lists must change together. Properties typed String? may be null in either direction, and the
 * others are read back with !!.
 */
package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverallSummary(
    @SerializedName("air_rank")
    val airRank: String? = null,
    @SerializedName("air_percentile")
    var airPercentile: String? = null,
    @SerializedName("section_rank")
    val sectionRank: String,
    @SerializedName("branch_rank")
    val branchRank: String,
    @SerializedName("branch_wise_rank")
    val branchWiseRank: String? = null,
    @SerializedName("user_score")
    val userScore: String? = null,
    @SerializedName("total_score")
    val totalScore: String,
    @SerializedName("percentage")
    val percentage: String,
    @SerializedName("total_time")
    val totalTime: String? = null,
    @SerializedName("speed")
    val speed: String? = null,
    @SerializedName("accuracy")
    val accuracy: String? = null,
    @SerializedName("correct_questions")
    val correctQuestions: String,
    @SerializedName("total_questions")
    val totalQuestions: String,
    @SerializedName("answered_questions")
    val answeredQuestions: String,
    @SerializedName("feedback")
    val feedback: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("banner_image_url")
    val bannerImageUrl: String,
    @SerializedName("state_rank")
    val stateRank: String? = null,
    @SerializedName("district_rank")
    val districtRank: String,
    @SerializedName("medal_image_url")
    val medalImageUrl: String
) : Parcelable {
    /**
     * Named CREATOR so that the companion compiles to the static CREATOR field that the Android
     * Parcelable mechanism looks up when it rebuilds this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OverallSummary> {
        override fun createFromParcel(parcel: Parcel): OverallSummary {
            // Arguments are positional, so the nth read gets the nth value written; for example,
            // the seventh read fills totalScore. If a parcel holds a null where !! is applied,
            // such as a null sectionRank, the read throws NullPointerException.
            return OverallSummary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OverallSummary?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means that the parcelled data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as well, because writeString accepts null and readString
        // returns it, which keeps every later position aligned.
        parcel.writeString(airRank)
        parcel.writeString(airPercentile)
        parcel.writeString(sectionRank)
        parcel.writeString(branchRank)
        parcel.writeString(branchWiseRank)
        parcel.writeString(userScore)
        parcel.writeString(totalScore)
        parcel.writeString(percentage)
        parcel.writeString(totalTime)
        parcel.writeString(speed)
        parcel.writeString(accuracy)
        parcel.writeString(correctQuestions)
        parcel.writeString(totalQuestions)
        parcel.writeString(answeredQuestions)
        parcel.writeString(feedback)
        parcel.writeString(message)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(stateRank)
        parcel.writeString(districtRank)
        parcel.writeString(medalImageUrl)
    }
}

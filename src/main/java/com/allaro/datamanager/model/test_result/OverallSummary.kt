package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import json.JsonKey

/**
 * Test result summary mapped from JSON by the JsonKey names and passed between components as a
 * Parcelable; every rank, score and count is held as a string.
 */
data class OverallSummary(
    @JsonKey("air_rank")
    val airRank: String? = null,
    @JsonKey("air_percentile")
    var airPercentile: String? = null,
    @JsonKey("section_rank")
    val sectionRank: String,
    @JsonKey("branch_rank")
    val branchRank: String,
    @JsonKey("branch_wise_rank")
    val branchWiseRank: String? = null,
    @JsonKey("user_score")
    val userScore: String? = null,
    @JsonKey("total_score")
    val totalScore: String,
    @JsonKey("percentage")
    val percentage: String,
    @JsonKey("total_time")
    val totalTime: String? = null,
    @JsonKey("speed")
    val speed: String? = null,
    @JsonKey("accuracy")
    val accuracy: String? = null,
    @JsonKey("correct_questions")
    val correctQuestions: String,
    @JsonKey("total_questions")
    val totalQuestions: String,
    @JsonKey("answered_questions")
    val answeredQuestions: String,
    @JsonKey("feedback")
    val feedback: String,
    @JsonKey("message")
    val message: String,
    @JsonKey("banner_image_url")
    val bannerImageUrl: String,
    @JsonKey("state_rank")
    val stateRank: String? = null,
    @JsonKey("district_rank")
    val districtRank: String,
    @JsonKey("medal_image_url")
    val medalImageUrl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OverallSummary> {
        override fun createFromParcel(parcel: Parcel): OverallSummary {
            // Arguments follow constructor order and must match writeToParcel one for one. The !!
            // reads are the non-null fields, so a parcel read out of step with that order throws
            // on a null.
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
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all twenty fields in declaration order. Adding, removing or reordering a field needs
     * the same change in createFromParcel, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

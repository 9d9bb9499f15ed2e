package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import json.JsonKey

data class SubjectWiseSummary(
    @JsonKey("subject_name")
    val subjectName: String,

    @JsonKey("air_rank")
    val airRank: String,

    @JsonKey("section_rank")
    val sectionRank: String,

    @JsonKey("user_score")
    val userScore: String,

    @JsonKey("total_score")
    val totalScore: String,

    @JsonKey("percentage")
    val percentage: String,

    @JsonKey("total_time")
    val totalTime: String,

    @JsonKey("speed")
    val speed: String,

    @JsonKey("accuracy")
    val accuracy: Float,

    @JsonKey("correct_questions")
    val correctQuestions: String,

    @JsonKey("total_questions")
    val totalQuestions: String,

    @JsonKey("answered_questions")
    val answeredQuestions: String
): Parcelable
{
    // Writes the twelve fields in constructor order. createFromParcel reads them back by position,
    // so any reordering or type change must be made in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectName)
        parcel.writeString(airRank)
        parcel.writeString(sectionRank)
        parcel.writeString(userScore)
        parcel.writeString(totalScore)
        parcel.writeString(percentage)
        parcel.writeString(totalTime)
        parcel.writeString(speed)
        // accuracy is the only Float and sits ninth, matching readFloat() in the Creator.
        parcel.writeFloat(accuracy)
        parcel.writeString(correctQuestions)
        parcel.writeString(totalQuestions)
        parcel.writeString(answeredQuestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubjectWiseSummary> {
        override fun createFromParcel(parcel: Parcel): SubjectWiseSummary {
            // The !! turns a null string read from a mismatched parcel into an immediate
            // exception.
            return SubjectWiseSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubjectWiseSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectWiseSummary> = Creator()
    }
}

/*
 * Holds one subject's row of a test result as Gson reads it from JSON, with each key set by
 * SerializedName, and lets Android pass it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the twelve fields in the same order and with the same
 * types. Every value is a String except accuracy, which travels as a Float.
 */
package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectWiseSummary(
    @SerializedName("subject_name")
    val subjectName: String,

    @SerializedName("air_rank")
    val airRank: String,

    @SerializedName("section_rank")
    val sectionRank: String,

    @SerializedName("user_score")
    val userScore: String,

    @SerializedName("total_score")
    val totalScore: String,

    @SerializedName("percentage")
    val percentage: String,

    @SerializedName("total_time")
    val totalTime: String,

    @SerializedName("speed")
    val speed: String,

    @SerializedName("accuracy")
    val accuracy: Float,

    @SerializedName("correct_questions")
    val correctQuestions: String,

    @SerializedName("total_questions")
    val totalQuestions: String,

    @SerializedName("answered_questions")
    val answeredQuestions: String
): Parcelable
{
    // Field order here is the parcel layout: moving, adding or dropping a write without the
    // matching change in createFromParcel shifts every later read onto the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectName)
        parcel.writeString(airRank)
        parcel.writeString(sectionRank)
        parcel.writeString(userScore)
        parcel.writeString(totalScore)
        parcel.writeString(percentage)
        parcel.writeString(totalTime)
        parcel.writeString(speed)
        parcel.writeFloat(accuracy)
        parcel.writeString(correctQuestions)
        parcel.writeString(totalQuestions)
        parcel.writeString(answeredQuestions)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubjectWiseSummary> {
        /**
         * Arguments follow constructor order, which matches the write order, and the ninth is
         * readFloat for accuracy. Each !! needs a non-null string in its slot, otherwise this
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SubjectWiseSummary {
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
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectWiseSummary> = Creator()
    }
}

/*
 * Carries one subject's evaluation from the JSON result and parcels it as two strings around three
 * ints. writeToParcel and createFromParcel use the same order, so each value lands in its own
 * constructor slot.
 */
package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectEvalution(
    @SerializedName("evaluation_tag")
    val evaluationTag: String,
    @SerializedName("correct_questions")
    val correctQuestions: Int,
    @SerializedName("answered_questions")
    val answeredQuestions: Int,
    @SerializedName("percentage")
    val percentage: Int,
    @SerializedName("performance_tag")
    val performanceTag: String

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubjectEvalution> {
        override fun createFromParcel(parcel: Parcel): SubjectEvalution {
            // Reads must follow the write order of string, int, int, int, string, and both strings
            // are required, so a null read here throws NullPointerException.
            return SubjectEvalution(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<SubjectEvalution?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(evaluationTag)
        parcel.writeInt(correctQuestions)
        parcel.writeInt(answeredQuestions)
        parcel.writeInt(percentage)
        parcel.writeString(performanceTag)
    }
}

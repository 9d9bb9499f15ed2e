/*
 * Pairs a subject name with a question count, read from JSON by Gson and passed between Android
 * components as a Parcelable whose write and read sides keep the same two-value order.
 */
package com.solralor.testengine.models.answers_key

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AnswerKeySubjectItem(
        @SerializedName("subject_name") private val subjectName : String,
        @SerializedName("number_of_questions") private val totalQuestions : Int
) : Parcelable
{
    // The string goes first and the Int second; createFromParcel reads them in that order, so
    // changing one side breaks the other.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectName)
        parcel.writeInt(totalQuestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerKeySubjectItem> {
            override fun createFromParcel(parcel: Parcel): AnswerKeySubjectItem {
                return AnswerKeySubjectItem(
                        parcel.readString()!!,
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AnswerKeySubjectItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

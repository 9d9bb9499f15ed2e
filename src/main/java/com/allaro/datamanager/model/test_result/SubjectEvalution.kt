package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable

import json.JsonKey

data class SubjectEvalution(
    @JsonKey("evaluation_tag")
    val evaluationTag: String,
    @JsonKey("correct_questions")
    val correctQuestions: Int,
    @JsonKey("answered_questions")
    val answeredQuestions: Int,
    @JsonKey("percentage")
    val percentage: Int,
    @JsonKey("performance_tag")
    val performanceTag: String

) : Parcelable {
    /**
     * Reads mirror writeToParcel: string, three ints, string. Inserting or swapping a field
     * misaligns every read after it.
     */
    companion object CREATOR : Parcelable.Creator<SubjectEvalution> {
        override fun createFromParcel(parcel: Parcel): SubjectEvalution {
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both tag strings are non-null, so createFromParcel can assert them with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(evaluationTag)
        parcel.writeInt(correctQuestions)
        parcel.writeInt(answeredQuestions)
        parcel.writeInt(percentage)
        parcel.writeString(performanceTag)
    }
}

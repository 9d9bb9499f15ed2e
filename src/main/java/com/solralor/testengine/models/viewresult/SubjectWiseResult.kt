package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import kc.b_2

/**
 * The twelve fields are parcelled positionally. Reordering or retyping one, such as writeLong
 * against readInt, shifts every read after it.
 */
data class SubjectWiseResult(
    @field:b_2("test_id")private var testId: String?,
    @field:b_2("delivery_id")private var deliveryId: String?,
    @field:b_2("id")private var id: String,
    @field:b_2("name")private var name: String,
    @field:b_2("bg_image_url")private var bgImageUrl: String?,
    @field:b_2("total_questions")private var totalQuestions: Int,
    @field:b_2("user_score")private var userScore: String,
    @field:b_2("total_score")private var totalScore: String,
    @field:b_2("attempted")private var attempted: Int,
    @field:b_2("correct")private var correct: Int,
    @field:b_2("incorrect")private var incorrect: Int,
    @field:b_2("time_taken")private var timeTaken: Long
) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<SubjectWiseResult> {
        override fun createFromParcel(parcel: Parcel): SubjectWiseResult {
            return SubjectWiseResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SubjectWiseResult?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testId)
        out.writeString(deliveryId)
        out.writeString(id)
        out.writeString(name)
        out.writeString(bgImageUrl)
        out.writeInt(totalQuestions)
        out.writeString(userScore)
        out.writeString(totalScore)
        out.writeInt(attempted)
        out.writeInt(correct)
        out.writeInt(incorrect)
        // timeTaken is a Long and needs writeLong/readLong on both sides to keep the stream
        // aligned.
        out.writeLong(timeTaken)
    }

}

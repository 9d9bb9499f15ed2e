/*
 * Holds the name, scores and counts for one subject and is filled from JSON by Gson through the
 * SerializedName keys. Its Parcel layout is twelve values in declaration order.
 * OverAllResultResponse and PaperWiseResultResponse write it inline into their own Parcels, so
 * changing this layout also moves all of their later fields.
 */
package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubjectWiseResult(
    @field:SerializedName("test_id")private var testId: String?,
    @field:SerializedName("delivery_id")private var deliveryId: String?,
    @field:SerializedName("id")private var id: String,
    @field:SerializedName("name")private var name: String,
    @field:SerializedName("bg_image_url")private var bgImageUrl: String?,
    @field:SerializedName("total_questions")private var totalQuestions: Int,
    @field:SerializedName("user_score")private var userScore: String,
    @field:SerializedName("total_score")private var totalScore: String,
    @field:SerializedName("attempted")private var attempted: Int,
    @field:SerializedName("correct")private var correct: Int,
    @field:SerializedName("incorrect")private var incorrect: Int,
    @field:SerializedName("time_taken")private var timeTaken: Long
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

    /**
     * Each write type must match the read at the same position: userScore and totalScore go as
     * strings, the counts as Int and timeTaken as Long.
     */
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
        out.writeLong(timeTaken)
    }

}

/*
 * Parcelable, Gson-mapped summary of one section: its id and name plus counts of total, answered,
 * not answered, marked for review, answered and marked, and not visited questions. The counts are
 * kept as strings rather than numbers, and every field is nullable with a null default. A missing
 * JSON key leaves a field null, and nulls survive the Parcel round trip.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PridaDexData(  @SerializedName("section_id")
                        private var sectionId: String? = null,
                        @SerializedName("section_name")
                        private var sectionName: String? = null,
                        @SerializedName("total_ques_count")
                        private var totalQuesCount: String? = null,
                        @SerializedName("answered_count")
                        private var answeredCount: String? = null,
                        @SerializedName("not_answered_count")
                        private var notAnsweredCount: String? = null,
                        @SerializedName("mark_for_review_count")
                        private var markForReviewCount: String? = null,
                        @SerializedName("answered_and_mark_review_count")
                        private var answeredAndMarkReviewCount: String? = null,
                        @SerializedName("not_visited_count")
                        private var notVisitedCount: String? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Eight strings go out in constructor order, and createFromParcel reads the same eight in the
     * same order; writeString and readString carry null through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeString(sectionId)
            it.writeString(sectionName)
            it.writeString(totalQuesCount)
            it.writeString(answeredCount)
            it.writeString(notAnsweredCount)
            it.writeString(markForReviewCount)
            it.writeString(answeredAndMarkReviewCount)
            it.writeString(notVisitedCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<PridaDexData> {
        override fun createFromParcel(parcel: Parcel) = PridaDexData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PridaDexData>(size)
    }

}

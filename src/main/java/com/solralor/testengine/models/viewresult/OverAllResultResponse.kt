/*
 * Holds a cumulative result and the per-subject results, and flattens them into a Parcel. The
 * cumulative SubjectWiseResult goes first through its own writeToParcel. The list follows as a
 * count and then each entry, and createFromParcel reads them back in that same order.
 */
package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverAllResultResponse(
    @field:SerializedName("cumulative_result") private var cumulativeResult: SubjectWiseResult,
    @field:SerializedName("subject_wise_result") private var subjectWiseResultList: List<SubjectWiseResult>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OverAllResultResponse> {
        override fun createFromParcel(parcel: Parcel): OverAllResultResponse {
            return OverAllResultResponse(
                SubjectWiseResult.CREATOR.createFromParcel(parcel),
                parcel.run {
                    // The count written by writeToParcel sizes the list and bounds the loop; a
                    // count of 0 gives an empty list, not null.
                    val size = readInt()
                    ArrayList<SubjectWiseResult>(size).apply {
                        for (i in 0 until size)
                            add(SubjectWiseResult.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OverAllResultResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        cumulativeResult.writeToParcel(out, flags)
        out.apply { 
            writeInt(subjectWiseResultList.size)
            subjectWiseResultList.forEach { it.writeToParcel(this, flags) }
        }
    }

}

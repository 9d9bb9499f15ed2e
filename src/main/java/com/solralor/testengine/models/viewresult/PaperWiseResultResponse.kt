package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import kc.b_2

/**
 * The write order is paperNumber, examName, cumulativeResult, then the size-prefixed subject list.
 * Reads must follow the same order.
 */
data class PaperWiseResultResponse(
    @field:b_2("paper_number") private var paperNumber: Int,
    @field:b_2("exam_name") private var examName: String,
    @field:b_2("cumulative_result") private var cumulativeResult: SubjectWiseResult,
    @field:b_2("subject_wise_result") private var subjectWiseResultList: List<SubjectWiseResult>
) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<PaperWiseResultResponse> {
        override fun createFromParcel(parcel: Parcel): PaperWiseResultResponse {
            return PaperWiseResultResponse(
                parcel.readInt(),
                parcel.readString()!!,
                SubjectWiseResult.CREATOR.createFromParcel(parcel),
                parcel.run {
                    val size = readInt()
                    ArrayList<SubjectWiseResult>(size).apply {
                        for (i in 0 until size)
                            add(SubjectWiseResult.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaperWiseResultResponse?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paperNumber)
        out.writeString(examName)
        cumulativeResult.writeToParcel(out, flags)
        out.apply {
            writeInt(subjectWiseResultList.size)
            // Inside `apply`, `this` is the Parcel `out`, so each element is appended to the same
            // parcel.
            subjectWiseResultList.forEach { it.writeToParcel(this, flags) }
        }
    }

}

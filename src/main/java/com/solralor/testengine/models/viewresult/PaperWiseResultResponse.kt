/*
 * Describes one paper's result as its number, exam name, cumulative result and subject results,
 * parcelled in exactly that order. The nested SubjectWiseResult values share the same Parcel. Each
 * nested read must consume exactly what its write produced, or every field after it is misread.
 */
package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaperWiseResultResponse(
    @field:SerializedName("paper_number") private var paperNumber: Int,
    @field:SerializedName("exam_name") private var examName: String,
    @field:SerializedName("cumulative_result") private var cumulativeResult: SubjectWiseResult,
    @field:SerializedName("subject_wise_result") private var subjectWiseResultList: List<SubjectWiseResult>
) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<PaperWiseResultResponse> {
        override fun createFromParcel(parcel: Parcel): PaperWiseResultResponse {
            return PaperWiseResultResponse(
                parcel.readInt(),
                parcel.readString()!!,
                SubjectWiseResult.CREATOR.createFromParcel(parcel),
                parcel.run {
                    // Reads the list length written by writeToParcel; for example, a count of 3
                    // runs three nested reads, each consuming one full SubjectWiseResult.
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
            subjectWiseResultList.forEach { it.writeToParcel(this, flags) }
        }
    }

}

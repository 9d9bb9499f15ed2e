/*
 * Wraps the whole result view: an optional overall result, an optional list of paper results, and
 * a flag for whether responses are visible. In the Parcel, each nullable part is preceded by a
 * marker Int, 0 for null and 1 for present. createFromParcel reads that marker to decide whether
 * to parse what follows.
 */
package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ViewExamResultResponse(
    @field:SerializedName("overall_result") private var overallResult: OverAllResultResponse? = null,
    @field:SerializedName("paper_wise_result") private var paperWiseResultResponse: List<PaperWiseResultResponse>? = null,
    @field:SerializedName("is_responses_visible") private var isResponseAvailable: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ViewExamResultResponse> {
        override fun createFromParcel(parcel: Parcel): ViewExamResultResponse {
            return ViewExamResultResponse(
                parcel.run {
                    // A 0 marker means nothing else was written for this part, so the reader moves
                    // straight on to the next marker.
                    if (readInt() != 0)
                        OverAllResultResponse.CREATOR.createFromParcel(parcel)
                    else null
                },
                parcel.run {
                    if (readInt() != 0) {
                        ArrayList<PaperWiseResultResponse>().apply {
                            // After a 1 marker comes the list size, and readInt in the range is
                            // evaluated once; with a size of 2, two PaperWiseResultResponse
                            // entries are read.
                            for (i in 0 until readInt())
                                add(PaperWiseResultResponse.CREATOR.createFromParcel(parcel))
                        }
                    } else null
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ViewExamResultResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        overallResult.run {
            if (this == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                this.writeToParcel(out, flags)
            }
        }

        paperWiseResultResponse.run {
            if (this == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.apply {
                    writeInt(paperWiseResultResponse!!.size)
                    paperWiseResultResponse!!.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }

        // The flag is written last as 1 or 0, after both optional parts, to match the final read
        // in createFromParcel.
        out.writeInt(if (isResponseAvailable) 1 else 0)
    }

}

/*
 * Pairs an overall AKCBKCAnalysis with an optional list of per-subject analyses, both filled by
 * Gson. To parcel them, it writes the overall analysis inline, then a 0 or 1 presence flag, and,
 * if the list is present, its size followed by each element. createFromParcel consumes the same
 * sequence, so the flag must come before the size.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AKCBKCQuestionAnalysis constructor(
    @SerializedName("overall_analysis") val overallAnalysis: AKCBKCAnalysis,
    @SerializedName("subjectwise_analysis") val subjectWiseAnalysisList: List<AKCBKCAnalysis>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        overallAnalysis.writeToParcel(out, flags)
        // Writing 0 alone encodes a null list. An empty list writes 1 and then 0, and it comes
        // back as an empty ArrayList rather than null.
        if (subjectWiseAnalysisList==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(subjectWiseAnalysisList.size)
            for (analysis in subjectWiseAnalysisList) {
                analysis.writeToParcel(out,flags)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<AKCBKCQuestionAnalysis> {
        override fun createFromParcel(parcel: Parcel): AKCBKCQuestionAnalysis {
            val overallAnalysis=AKCBKCAnalysis.createFromParcel(parcel)
            val subjectWiseAnalysisList: List<AKCBKCAnalysis>? = if (parcel.readInt()==0)
                null
            else{
                val size = parcel.readInt()
                ArrayList<AKCBKCAnalysis>(size).apply {
                    repeat(size){
                        add(AKCBKCAnalysis.createFromParcel(parcel))
                    }
                }
            }
            return AKCBKCQuestionAnalysis(overallAnalysis,subjectWiseAnalysisList)
        }

        override fun newArray(size: Int): Array<AKCBKCQuestionAnalysis?> {
            return arrayOfNulls(size)
        }

    }
}

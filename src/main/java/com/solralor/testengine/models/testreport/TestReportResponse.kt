/*
 * Wraps a whole test report: a required overall result plus an optional list of per-paper results.
 * Gson parses it from JSON, and it is passed around as a Parcelable. Nested items write themselves
 * one after another into the same Parcel. Reading must therefore follow the write order: the
 * overall result first, then the list flag, the size and each item.
 */
package com.solralor.testengine.models.testreport

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TestReportResponse(
    @SerializedName("overall_result") val overallResult: OverAllResultItem,
    @SerializedName("paper_wise_result") val paperWiseAndOverallResult: List<PaperWiseResultItem>?
) : Parcelable {
    // The list is preceded by an int flag: 0 means null, 1 means size and items follow
    constructor(parcel: Parcel) : this(
        OverAllResultItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size is read only when the flag was 1.
            val size = parcel.readInt()
            val list = ArrayList<PaperWiseResultItem>(size)
            for (i in 0 until size) {
                list.add(PaperWiseResultItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // overallResult is non-null and written without a flag, so the constructor reads it first
        // through OverAllResultItem.CREATOR.
        overallResult.writeToParcel(out, flags)
        if (paperWiseAndOverallResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, with two papers the Parcel holds the overall result, then 1, then 2,
            // then paper 0, then paper 1.
            out.writeInt(paperWiseAndOverallResult.size)
            for (item in paperWiseAndOverallResult) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * CREATOR must be a static field so the Android framework can find it when rebuilding the
         * object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestReportResponse> {
            override fun createFromParcel(parcel: Parcel): TestReportResponse {
                return TestReportResponse(parcel)
            }

            override fun newArray(size: Int): Array<TestReportResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

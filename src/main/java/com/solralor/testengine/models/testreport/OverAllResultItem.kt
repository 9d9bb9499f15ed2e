/*
 * Holds a test's overall result: an optional list of per-subject results, an optional cumulative
 * result, and the delivery and test ids. Gson fills it from JSON. writeToParcel stores the list as
 * a presence flag, then a size, then one presence flag per element followed by that element's own
 * bytes. It then writes a flagged cumulative result and two strings, and CREATOR rebuilds the same
 * structure in the same order.
 */
package com.solralor.testengine.models.testreport

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverAllResultItem(
    @SerializedName("subject_wise_result")
    private val subjectWiseAndCumulativeResult: List<SubjectWiseAndCumulativeResultItem?>? = null,
    @SerializedName("cumulative_result")
    private val cumulativeResult: SubjectWiseAndCumulativeResultItem? = null,
    @SerializedName("delivery_id")
    private val deliveryId: String? = null,
    @SerializedName("test_id")
    private val testId: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // A 0 here means the whole list is null. It differs from an empty list, which writes 1 and
        // then a size of 0.
        if (this.subjectWiseAndCumulativeResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: for [A, null] this writes 1, 2, then 1 followed by A's fields, then 0.
            out.writeInt(this.subjectWiseAndCumulativeResult.size)
            for (subjectWiseAndCumulativeResultItem in this.subjectWiseAndCumulativeResult) {
                // Null entries are kept as a 0 flag with no payload, so the list keeps its
                // positions and its length after the round trip.
                if (subjectWiseAndCumulativeResultItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    subjectWiseAndCumulativeResultItem.writeToParcel(out, i)
                }
            }
        }
        // Same flag scheme as a single list entry: 1 followed by the nested bytes, or a bare 0.
        if (this.cumulativeResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.cumulativeResult.writeToParcel(out, i)
        }
        out.writeString(this.deliveryId)
        out.writeString(this.testId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OverAllResultItem> {
            override fun createFromParcel(parcel: Parcel): OverAllResultItem {
                var subjectWiseResult: ArrayList<SubjectWiseAndCumulativeResultItem?>? = null
                // A 0 flag leaves the list null instead of empty, which mirrors the writer.
                if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    // The size read from the parcel only sets the initial capacity. Each loop pass
                    // then consumes one flag and, if the flag is 1, one nested item.
                    subjectWiseResult = ArrayList<SubjectWiseAndCumulativeResultItem?>(readInt)
                    for (i in 0 until readInt) {
                        subjectWiseResult.add(
                            if (parcel.readInt() == 0) null else SubjectWiseAndCumulativeResultItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                // The cumulative flag and its payload are read inline before the two strings,
                // matching the write order. The strings may be null.
                return OverAllResultItem(
                    subjectWiseResult, if (parcel.readInt() == 0) null else SubjectWiseAndCumulativeResultItem.CREATOR.createFromParcel(
                        parcel
                    ), parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(i: Int): Array<OverAllResultItem?> {
                return arrayOfNulls(i)
            }
        }
    }
}

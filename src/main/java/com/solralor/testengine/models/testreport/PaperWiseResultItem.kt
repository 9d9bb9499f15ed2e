/*
 * Holds one paper's result: optional per-subject results, an optional cumulative result, the
 * delivery id, the paper number, an optional exam name, the test id and the exam date. It is
 * parcelled with the same nested-list scheme as the overall result: a presence flag, then a size,
 * then a per-entry flag and payload. This is followed by a flagged cumulative result and then the
 * scalar fields. CREATOR must read every slot in write order, because the parcel carries no field
 * names.
 */
package com.solralor.testengine.models.testreport

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaperWiseResultItem(
    @SerializedName("subject_wise_result")
    private val subjectWiseAndCumulativeResult: List<SubjectWiseAndCumulativeResultItem?>?,
    @SerializedName("cumulative_result")
    private val cumulativeResult: SubjectWiseAndCumulativeResultItem?,
    @SerializedName("delivery_id")
    private val deliveryId: String,
    @SerializedName("paper_number")
    private val paperNumber: Int,
    @SerializedName("exam_name")
    private val examName: String?,
    @SerializedName("test_id")
    private val testId: String,
    @SerializedName("exam_date")
    private val examDate: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // A null list writes only 0. A present list writes 1, its size, and then a 0 or 1 flag
        // before each entry.
        if (this.subjectWiseAndCumulativeResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.subjectWiseAndCumulativeResult.size)
            for (subjectWiseAndCumulativeResultItem in this.subjectWiseAndCumulativeResult) {
                if (subjectWiseAndCumulativeResultItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Each non-null entry writes its own fields into the same parcel right after
                    // its flag.
                    subjectWiseAndCumulativeResultItem.writeToParcel(out, i)
                }
            }
        }
        if (this.cumulativeResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.cumulativeResult.writeToParcel(out, i)
        }
        // The scalars follow the nested data in this fixed order: string, int, string, string,
        // string.
        out.writeString(this.deliveryId)
        out.writeInt(this.paperNumber)
        // examName is the only nullable scalar, and the reader leaves it nullable.
        out.writeString(this.examName)
        out.writeString(this.testId)
        out.writeString(this.examDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaperWiseResultItem> {
            override fun createFromParcel(parcel: Parcel): PaperWiseResultItem {
                var subjectWiseResult: ArrayList<SubjectWiseAndCumulativeResultItem?>? = null
                // Example: bytes 1, 3 mean a three-slot list follows, and each slot begins with
                // its own 0/1 flag.
                if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    subjectWiseResult = ArrayList<SubjectWiseAndCumulativeResultItem?>(readInt)
                    for (i in 0 until readInt) {
                        subjectWiseResult.add(
                            if (parcel.readInt() == 0) null else SubjectWiseAndCumulativeResultItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
                // The cumulative result must be consumed here, after the list and before
                // deliveryId, because that is the order in which it was written.
                val createFromParcel =
                    if (parcel.readInt() == 0) null else SubjectWiseAndCumulativeResultItem.CREATOR.createFromParcel(
                        parcel
                    )
                // deliveryId, testId and examDate are force-unwrapped, so a null in any of those
                // slots throws NullPointerException. paperNumber is read between two strings,
                // exactly where it was written.
                return PaperWiseResultItem(
                    subjectWiseResult,
                    createFromParcel,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(i: Int): Array<PaperWiseResultItem?> {
                return arrayOfNulls(i)
            }
        }
    }
}

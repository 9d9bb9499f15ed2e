/*
 * Carries the identifiers and flags for an exam result screen as a Parcelable, so it can travel
 * inside an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle the eight
 * values in the same order: six strings, an Int for the flag, then the last string. Changing one
 * side without the other shifts every later read.
 */
package com.solralor.testengine.models.viewresult

import android.os.Parcel
import android.os.Parcelable

data class ExamResultIntentData(
    var testId: String,
    var deliveryId: String,
    var testType: String,
    var testName: String,
    var groupTestId: String,
    var groupDeliveryId: String,
    val isActiveExam: Boolean,
    val packageId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExamResultIntentData> {
        override fun createFromParcel(parcel: Parcel): ExamResultIntentData {
            return ExamResultIntentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExamResultIntentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testId)
        out.writeString(deliveryId)
        out.writeString(testType)
        out.writeString(testName)
        out.writeString(groupTestId)
        out.writeString(groupDeliveryId)
        // The Boolean travels as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (isActiveExam) 1 else 0)
        out.writeString(packageId)
    }

}

/*
 * Describes one item of a payment to start: an exam name, exam and phase object ids, and a fee
 * held as text rather than a number. Gson maps each field from its snake_case key. The Parcelable
 * methods flatten the four strings in declaration order and rebuild the object from them in that
 * same order.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInitiationItem(
    @field:SerializedName("exam_name")
    val examName: String,
    @field:SerializedName("exam_object_id")
    var examObjectId: String,
    @field:SerializedName("fee")
    var fee: String,
    @field:SerializedName("phase_object_id")
    var phaseObjectId: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examName)
        parcel.writeString(examObjectId)
        parcel.writeString(fee)
        parcel.writeString(phaseObjectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentInitiationItem> {
        override fun createFromParcel(parcel: Parcel): PaymentInitiationItem {
            // Arguments are positional, so the four reads must stay in the same order as the
            // writes in writeToParcel. Every field is a String, so a mismatch would not fail but
            // would silently swap values.
            return PaymentInitiationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentInitiationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInitiationItem> = Creator()
    }
}

/*
 * Holds the receipt text, order id, gateway order id and admission number, each read by Gson from
 * the key named in its annotation. Parceling writes the four strings in declaration order, and the
 * Creator reads them back positionally.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentReceipt(
    @field:SerializedName("payment_receipt")
    var paymentReceipt: String,
    @field:SerializedName("order_id")
    var orderId: String,
    @field:SerializedName("pg_order_id")
    var paymentGateWayOrderId: String,
    @field:SerializedName("admission_number")
    var admissionNumber: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentReceipt)
        parcel.writeString(orderId)
        // The property name differs from its JSON key pg_order_id. Only the annotation ties them,
        // so renaming the property leaves the JSON unchanged.
        parcel.writeString(paymentGateWayOrderId)
        parcel.writeString(admissionNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentReceipt> {
        override fun createFromParcel(parcel: Parcel): PaymentReceipt {
            // Each !! throws a NullPointerException if the parcel holds a null at that position,
            // so no null reaches a non-null property.
            return PaymentReceipt(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentReceipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceipt> = Creator()
    }
}

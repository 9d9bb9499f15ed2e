/*
 * Bundles a Razorpay order id, payment id and signature with the app's own order id and payment
 * status, using the razorpay_* keys when Gson serializes it. Its five strings are written in
 * declaration order and read back in that order by the Creator. CREATOR exposes the Creator as the
 * static field Android looks up.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProcessOrderPayment(
    @field:SerializedName("order_id")
    val orderId:String,
    @field:SerializedName("payment_status")
    val paymentStatus:String,
    @field:SerializedName("razorpay_order_id")
    var razorpayOrderId:String,
    @field:SerializedName("razorpay_payment_id")
    var razorpayPaymentId:String,
    @field:SerializedName("razorpay_signature")
    var razorPaySignature:String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(paymentStatus)
        parcel.writeString(razorpayOrderId)
        parcel.writeString(razorpayPaymentId)
        // The signature is written last, so createFromParcel must read it fifth.
        parcel.writeString(razorPaySignature)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProcessOrderPayment> {
        override fun createFromParcel(parcel: Parcel): ProcessOrderPayment {
            return ProcessOrderPayment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProcessOrderPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessOrderPayment> = Creator()
    }
}

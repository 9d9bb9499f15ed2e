/*
 * Carries a name and contact pair that Gson maps from the JSON keys name and contact. As a
 * Parcelable it writes both strings and reads them back in the same order.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentGatewayPrefillData(
    @field:SerializedName("name")
    val name : String,
    @field:SerializedName("contact")
    val contact : String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is the parcel format: createFromParcel reads the first string as name, so
        // swapping these lines would swap the two values.
        parcel.writeString(name)
        parcel.writeString(contact)
    }

    /**
     * Zero means no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentGatewayPrefillData> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayPrefillData {
            return PaymentGatewayPrefillData(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentGatewayPrefillData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentGatewayPrefillData> = Creator()
    }
}

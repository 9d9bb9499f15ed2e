/*
 * Holds one colour string, mapped from the JSON key color. It is parceled as a single string and
 * falls back to the hex default when built in Kotlin without an argument.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentGatewayTheme(
    @field:SerializedName("color")
    val color : String = "#d71a63"
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentGatewayTheme> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayTheme {
            // The parceled colour is passed explicitly, so the default never applies on this path.
            // A null at this position throws from the !! operator.
            return PaymentGatewayTheme(parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, ready for the framework to
         * populate.
         */
        override fun newArray(size: Int): Array<PaymentGatewayTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentGatewayTheme> = Creator()
    }
}

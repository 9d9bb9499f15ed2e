package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable

import kc.b_2

/**
 * The default color applies only to direct construction. Unparceling always passes the stored
 * value.
 */
data class PaymentGatewayTheme(
    @field:b_2("color")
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
            // The non-null assertion throws if the parcel holds null at this position.
            return PaymentGatewayTheme(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentGatewayTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentGatewayTheme> = Creator()
    }
}

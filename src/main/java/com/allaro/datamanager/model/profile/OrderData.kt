/*
 * Carries one order's amount, transaction date and receipt URL as strings, read from JSON by Gson
 * and passed between Android components as a Parcelable. The parcel stores values by position
 * rather than by name, so writeToParcel and the nested Creator must handle the fields in the same
 * order.
 */
package com.allaro.datamanager.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderData(
        @SerializedName("amount")
        var amount: String ,
        @SerializedName("transaction_date")
        var transactionDate: String ,
        @SerializedName("receipt_url")
        var receiptUrl: String ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(transactionDate)
        out.writeString(receiptUrl)
    }

    class Creator : Parcelable.Creator<OrderData> {
        /**
         * Reads the three strings back in the order writeToParcel wrote them, and the !! throws if
         * a null string is read.
         */
        override fun createFromParcel(`in`: Parcel): OrderData {
            return OrderData(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = Creator()
    }

}

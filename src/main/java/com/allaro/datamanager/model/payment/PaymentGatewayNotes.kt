/*
 * Wraps a single address string taken from the JSON key address, and is parceled as one string
 * that is written and then read back.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentGatewayNotes(

		@field:SerializedName("address")
		val address: String
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.address)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<PaymentGatewayNotes> {
		override fun createFromParcel(source: Parcel): PaymentGatewayNotes {
			// !! turns a null string read from the parcel into a NullPointerException rather than
			// a null address.
			return PaymentGatewayNotes(source.readString()!!)
		}

		override fun newArray(size: Int): Array<PaymentGatewayNotes?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentGatewayNotes> = Creator()
	}
}

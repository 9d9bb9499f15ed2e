/*
 * Describes one payment order: its id, an amount as a Long, the gateway order id, an admission
 * number and nested gateway details, all mapped from JSON keys by Gson. writeToParcel writes the
 * four scalar fields and then hands off to the nested details, and createFromParcel reads in the
 * identical order, so the nested Creator consumes exactly what the nested write produced.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsItem(

		@field:SerializedName("order_id")
		val orderId: String,

		@field:SerializedName("order_amount")
		val orderAmount: Long,

		@field:SerializedName("pg_order_id")
		val paymentGateWayOrderId: String,

		@field:SerializedName("admission_number")
		val admissionNumber: String,

		@field:SerializedName("pg_details")
		val paymentGateWayDetails: PaymentGateWayDetails
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.orderId)
		dest.writeLong(this.orderAmount)
		dest.writeString(this.paymentGateWayOrderId)
		dest.writeString(this.admissionNumber)
		// Nested fields are written inline with no marker or length, so their position must match
		// the Creator's read order.
		this.paymentGateWayDetails.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<PaymentDetailsItem> {
		override fun createFromParcel(source: Parcel): PaymentDetailsItem {
			return PaymentDetailsItem(
					source.readString()!!,
					source.readLong(),
					source.readString()!!,
					source.readString()!!,
					PaymentGateWayDetails.CREATOR.createFromParcel(source)
			)
		}

		override fun newArray(size: Int): Array<PaymentDetailsItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentDetailsItem> = Creator()
	}
}

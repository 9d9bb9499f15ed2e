package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable
import kc.b_2

data class PaymentDetailsItem(

		@field:b_2("order_id")
		val orderId: String,

		@field:b_2("order_amount")
		val orderAmount: Long,

		@field:b_2("pg_order_id")
		val paymentGateWayOrderId: String,

		@field:b_2("admission_number")
		val admissionNumber: String,

		@field:b_2("pg_details")
		val paymentGateWayDetails: PaymentGateWayDetails
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.orderId)
		dest.writeLong(this.orderAmount)
		dest.writeString(this.paymentGateWayOrderId)
		dest.writeString(this.admissionNumber)
		// The nested details are written inline with no length or null marker, so the reader must
		// call their creator at this same position.
		this.paymentGateWayDetails.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<PaymentDetailsItem> {
		/**
		 * Reads must mirror writeToParcel exactly; a long read where a string was written shifts
		 * every later field.
		 */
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

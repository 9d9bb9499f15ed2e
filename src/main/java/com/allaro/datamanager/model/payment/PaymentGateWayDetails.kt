/*
 * Groups the gateway's prefill data, notes and theme objects, bound to the JSON keys prefill,
 * notes and theme. Parceling writes no data of its own: each nested object writes itself in turn
 * into the shared parcel, and createFromParcel calls the three matching Creators in the same
 * order, so each one consumes exactly its own portion.
 */
package com.allaro.datamanager.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentGateWayDetails(

		@field:SerializedName("prefill")
		val paymentGatewayPrefillData: PaymentGatewayPrefillData,

		@field:SerializedName("notes")
		val notes: PaymentGatewayNotes,

		@field:SerializedName("theme")
		val theme: PaymentGatewayTheme
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		this.paymentGatewayPrefillData.writeToParcel(dest, flags)
		this.notes.writeToParcel(dest, flags)
		this.theme.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<PaymentGateWayDetails> {
		override fun createFromParcel(source: Parcel): PaymentGateWayDetails {
			// Kotlin evaluates arguments left to right, so the reads happen in the order prefill,
			// notes, theme, matching writeToParcel.
			return PaymentGateWayDetails(
					PaymentGatewayPrefillData.CREATOR.createFromParcel(source),
					PaymentGatewayNotes.CREATOR.createFromParcel(source),
					PaymentGatewayTheme.CREATOR.createFromParcel(source)
			)
		}

		override fun newArray(size: Int): Array<PaymentGateWayDetails?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentGateWayDetails> = Creator()
	}
}

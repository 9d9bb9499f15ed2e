/*
 * Carries a messaging token, an admission number and an active flag, with Gson names for the JSON
 * fields and a Parcelable form for passing between Android components. The parcel holds the two
 * strings and then the flag as an int of 1 or 0.
 */
package com.solralor.notifications.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCMTokenRequest(
    @field:SerializedName("fcm_token") private val token: String,
    @field:SerializedName("admission_number") private val admissionNumber: String,
    @field:SerializedName("is_active") private val isActive: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(admissionNumber)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FCMTokenRequest> {
        override fun createFromParcel(parcel: Parcel): FCMTokenRequest {
            // Reads must follow writeToParcel's order. A null string read here throws at the
            // non-null assertion.
            return FCMTokenRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FCMTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}

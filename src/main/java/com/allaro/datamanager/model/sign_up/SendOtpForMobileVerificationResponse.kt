/*
 * Holds the reply to an OTP send request, mapped from JSON by Gson and passable as a Parcelable.
 * writeToParcel and createFromParcel walk the same four fields in the same order, and the nullable
 * Boolean is stored as a presence flag followed by its value.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendOtpForMobileVerificationResponse(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("is_independent_student")
    val isIndependentStudent: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(otp)
        parcel.writeString(userId)
        // Presence flag, followed by the value when present
        parcel.writeInt(if (isIndependentStudent == null) 0 else 1)
        if (isIndependentStudent != null) {
            parcel.writeInt(if (isIndependentStudent) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOtpForMobileVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): SendOtpForMobileVerificationResponse {
            return SendOtpForMobileVerificationResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SendOtpForMobileVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}

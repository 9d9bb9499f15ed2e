/*
 * Holds the mobile number and user ID for an OTP send request, with Gson names for JSON and a
 * Parcelable form that writes and reads both strings in the same order.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendOtpForMobileVerificationReq(
    @SerializedName("mobile_number")
    val mobileNumber: String? = null,

    @SerializedName("user_id")
    val userId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOtpForMobileVerificationReq> {
        /**
         * No !! is needed here: writeString accepts null and readString returns it, so a missing
         * value comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpForMobileVerificationReq {
            return SendOtpForMobileVerificationReq(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendOtpForMobileVerificationReq?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the user id and password returned for a registration, which Gson parses from the "user_id"
 * and "password" keys and which is parceled as two strings.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterNewUserResponse(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("password")
    val password: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterNewUserResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterNewUserResponse {
            return RegisterNewUserResponse(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RegisterNewUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * recreates the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterNewUserResponse> = Creator()
    }
}

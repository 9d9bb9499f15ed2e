/*
 * Holds the login reply: a student id, the JWT and refresh tokens, and a profile-updated flag,
 * each bound to its JSON key by Gson. It is Parcelable: the three strings and then the flag are
 * written in a fixed order that createFromParcel reads back identically.
 */
package com.allaro.datamanager.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginResponse(

		@field:SerializedName("student_id")
		val studentId: String,

		@field:SerializedName("jwt_token")
		var jwtToken: String,

		@field:SerializedName("refresh_token")
		var refreshToken: String,

		@field:SerializedName("is_profile_updated")
		var isProfileUpdated: Boolean

) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(studentId)
		dest.writeString(jwtToken)
		dest.writeString(refreshToken)
		// The flag is stored as an int, true as 1 and false as 0; the reader treats any non-zero
		// value as true.
		dest.writeInt(if (isProfileUpdated) 1 else 0)
	}

	override fun describeContents(): Int = 0
	class Creator : Parcelable.Creator<LoginResponse> {
		override fun createFromParcel(source: Parcel): LoginResponse {
			return LoginResponse(
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<LoginResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LoginResponse> = Creator()
	}
}

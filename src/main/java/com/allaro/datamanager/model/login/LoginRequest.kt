/*
 * Carries login credentials under the JSON keys user_id and password. It is made Parcelable by
 * writing both strings in a fixed order and reading them back in that same order.
 */
package com.allaro.datamanager.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginRequest(

		@field:SerializedName("user_id")
		val username: String,

		@field:SerializedName("password")
		var password: String

) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(username)
		dest.writeString(password)
	}

	override fun describeContents(): Int = 0
	class Creator : Parcelable.Creator<LoginRequest> {
		override fun createFromParcel(source: Parcel): LoginRequest {
			// Reads username and then password, matching the write order; !! throws if either
			// string comes back null.
			return LoginRequest(
					source.readString()!!,
					source.readString()!!
			)
		}

		override fun newArray(size: Int): Array<LoginRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LoginRequest> = Creator()
	}
}

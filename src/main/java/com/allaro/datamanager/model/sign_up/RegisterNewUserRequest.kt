/*
 * Carries every field of a new-user sign-up, with Gson mapping each property to its snake_case
 * JSON key. The same object can also move between Android components as a Parcelable.
 * writeToParcel writes all twenty values as strings in declaration order, and Creator reads them
 * back in that order into the constructor. fatherName is the only nullable field and the only one
 * read without a null assertion.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterNewUserRequest(
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sur_name")
    val surName: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("class_name")
    val className: String,
    @SerializedName("class_object_id")
    val classObjectId: String,
    @SerializedName("father_name")
    val fatherName: String? = null,
    @SerializedName("father_mobile_number")
    val fatherMobileNumber: String,
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("locality")
    val locality: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("referrer")
    val referrer: String,
    @SerializedName("landmark")
    val landmark: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("school_type")
    val schoolType: String,
    @SerializedName("affiliated_to")
    val affiliatedTo: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("otp")
    val otp: String
) : Parcelable {

    /**
     * The write order is the parcel's layout. Adding, removing or moving a field here needs the
     * same change in createFromParcel, since values are matched by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(name)
        parcel.writeString(surName)
        parcel.writeString(gender)
        parcel.writeString(className)
        parcel.writeString(classObjectId)
        parcel.writeString(fatherName)
        parcel.writeString(fatherMobileNumber)
        parcel.writeString(schoolName)
        parcel.writeString(locality)
        parcel.writeString(address)
        parcel.writeString(referrer)
        parcel.writeString(landmark)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        parcel.writeString(schoolType)
        parcel.writeString(affiliatedTo)
        parcel.writeString(password)
        parcel.writeString(otp)
    }

    /**
     * Zero means the parcel carries no file descriptors, only strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterNewUserRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterNewUserRequest {
            // Arguments are positional and follow writeToParcel exactly. The seventh read is
            // fatherName and keeps a possible null, while every other read asserts non-null and
            // throws if its slot held null.
            return RegisterNewUserRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the platform fills when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<RegisterNewUserRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterNewUserRequest> = Creator()
    }
}

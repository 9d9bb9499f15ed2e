package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import kc.b_2

/**
 * fatherName is the only nullable field and defaults to null, so it may be left out when
 * constructing. Every other field is required.
 */
data class RegisterNewUserRequest(
    @b_2("mobile_number")
    val mobileNumber: String,
    @b_2("name")
    val name: String,
    @b_2("sur_name")
    val surName: String,
    @b_2("gender")
    val gender: String,
    @b_2("class_name")
    val className: String,
    @b_2("class_object_id")
    val classObjectId: String,
    @b_2("father_name")
    val fatherName: String? = null,
    @b_2("father_mobile_number")
    val fatherMobileNumber: String,
    @b_2("school_name")
    val schoolName: String,
    @b_2("locality")
    val locality: String,
    @b_2("address")
    val address: String,
    @b_2("referrer")
    val referrer: String,
    @b_2("landmark")
    val landmark: String,
    @b_2("city")
    val city: String,
    @b_2("state")
    val state: String,
    @b_2("pincode")
    val pincode: String,
    @b_2("school_type")
    val schoolType: String,
    @b_2("affiliated_to")
    val affiliatedTo: String,
    @b_2("password")
    val password: String,
    @b_2("otp")
    val otp: String
) : Parcelable {

    /**
     * These twenty writes are the parcel format. createFromParcel reads them back by position in
     * the same order. Adding, removing or moving a field means changing both together, or values
     * shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(name)
        parcel.writeString(surName)
        parcel.writeString(gender)
        parcel.writeString(className)
        parcel.writeString(classObjectId)
        // writeString accepts null, so an absent fatherName is written as a null string.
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

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterNewUserRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterNewUserRequest {
            // The seventh read is fatherName and has no !!, so a null survives. A null in any
            // other position throws NullPointerException.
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

        override fun newArray(size: Int): Array<RegisterNewUserRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterNewUserRequest> = Creator()
    }
}

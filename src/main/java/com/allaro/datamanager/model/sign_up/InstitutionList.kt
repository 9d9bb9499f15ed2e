/*
 * Holds one institution name that Gson fills from the "name" JSON key, and lets Android pass it
 * between components as a Parcelable holding that single string.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstitutionList(
    @SerializedName("name")
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InstitutionList> {
        /**
         * Reads back the one string writeToParcel wrote; the !! throws if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): InstitutionList {
            return InstitutionList(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstitutionList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstitutionList> = Creator()
    }
}

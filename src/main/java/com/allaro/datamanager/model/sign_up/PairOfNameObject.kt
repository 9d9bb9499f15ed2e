/*
 * Pairs a display name with an object id, which Gson fills from the "name" and "objectId" keys,
 * and parcels them as two strings in a fixed order.
 */
package com.allaro.datamanager.model.sign_up

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairOfNameObject(
    @SerializedName("name")
    val name: String,
    @SerializedName("objectId")
    val objectId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(objectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PairOfNameObject> {
        /**
         * Reads name first and objectId second, the order writeToParcel wrote them; changing the
         * order on only one side would silently swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): PairOfNameObject {
            return PairOfNameObject(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PairOfNameObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairOfNameObject> = Creator()
    }
}

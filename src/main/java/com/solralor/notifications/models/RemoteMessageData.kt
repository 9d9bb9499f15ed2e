/*
 * Wraps a string-to-string map and flattens it into a Parcel as a count followed by alternating
 * keys and values. createFromParcel rebuilds it as a LinkedHashMap, so entries keep the order in
 * which they were read.
 */
package com.solralor.notifications.models

import android.os.Parcel
import android.os.Parcelable

data class RemoteMessageData(
    val data: Map<String, String>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteMessageData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RemoteMessageData {
            val size = parcel.readInt()
            // Entries are kept exactly as read, including null keys or values
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                map.put(parcel.readString(), parcel.readString())
            }
            // The unchecked cast only changes the static type, and the entries are not checked for
            // null.
            return RemoteMessageData(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<RemoteMessageData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes an event whose name, eventid and ConfigData fields are filled from JSON by Gson
 * through the SerializedName keys. The fields are read through plain getters. The event is
 * flattened into a Parcel as name and eventId, then a 0/1 presence flag, then the nested config's
 * own bytes when the flag is 1. CREATOR reads in exactly that order.
 */
package com.solralor.testengine.models.sytarel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SytarelEvents(
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("eventid")
    private var eventId: String? = null,
    @SerializedName("ConfigData")
    private var configData: SytarelConfigData? = null
) : Parcelable {
    fun getConfigData(): SytarelConfigData? {
        return this.configData
    }

    fun getEventId(): String? {
        return this.eventId
    }

    fun getName(): String? {
        return this.name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.name)
        out.writeString(this.eventId)
        // The flag lets the reader tell an absent config apart from one that is present. Because
        // the config is written last, returning early after writing 0 leaves nothing out.
        if (this.configData == null) {
            out.writeInt(0)
            return
        }
        out.writeInt(1)
        // The nested object appends its own fields to the same parcel, so its layout must match
        // what its creator reads back.
        this.configData!!.writeToParcel(out, i)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SytarelEvents> {
            override fun createFromParcel(parcel: Parcel): SytarelEvents {
                // Both strings may come back null, which the nullable fields accept. The flag int
                // decides whether the creator from parcelableCreator goes on to read the next
                // bytes as a SytarelConfigData.
                return SytarelEvents(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<SytarelConfigData>().createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(i: Int): Array<SytarelEvents?> {
                return arrayOfNulls(i)
            }
        }
    }
}

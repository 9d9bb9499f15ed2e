/*
 * Represents a notification entry with Gson-mapped JSON field names, covering text, message, id,
 * schedule window, deleted flag and deep link URL. It also has a Parcelable form for passing
 * between Android components. Fields are written in declaration order, with both booleans as ints
 * of 1 or 0, and createFromParcel reads them back in that same order.
 */
package com.solralor.notifications.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationItem(
    @field:SerializedName("text") private var text: String,
    @field:SerializedName("message") private var message: String,
    @field:SerializedName("notify_id") private var notifyId: String,
    @field:SerializedName("is_scheduled") private var isScheduled: Boolean,
    @field:SerializedName("schedule_time") private var scheduledTime: String,
    @field:SerializedName("schedule_end_time") private var scheduleEndTime: String?,
    @field:SerializedName("is_deleted") private var isDeleted: Boolean,
    @field:SerializedName("deep_link_url") private var deepLinkUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(message)
        parcel.writeString(notifyId)
        parcel.writeInt(if (isScheduled) 1 else 0)
        parcel.writeString(scheduledTime)
        // scheduleEndTime is the only nullable field, and writeString stores null directly, so it
        // needs no separate presence flag.
        parcel.writeString(scheduleEndTime)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(deepLinkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            // Every string except the schedule end time is asserted non-null, so a parcel holding
            // null in one of those slots throws instead of building an item.
            return NotificationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}

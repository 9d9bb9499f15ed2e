/*
 * Holds the content and routing of one notification: title, text, channel, optional color and
 * timeout, deep link, extra key–value pairs, and feature and tab names. It flattens this to and
 * from an Android Parcel. writeToParcel and createFromParcel must walk the fields in the same
 * sequence. Nullable primitives and the map get an int presence flag first, while nullable strings
 * rely on the Parcel's own null handling.
 */
package com.solralor.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The default notificationId is the current millisecond clock cut to its low 32 bits, so instances
 * built in the same millisecond share an id.
 */
data class NotificationData(
    val title: String,
    var message: String,
    val autoCancel: Boolean = true,
    val channelId: String = "default",
    var color: Int? = null,
    val contentInfo: String? = null,
    val category: String? = null,
    val timeoutAfter: Long? = null,
    val deepLink: String? = null,
    val dataMap: HashMap<String, String>? = null,
    var notificationId: Int = System.currentTimeMillis().toInt(),
    var featureType: String? = "Home",
    var activeTab: String? = "Home",
    var deliveryId: String? = ""
) : Parcelable {

    // Implement writeToParcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (autoCancel) 1 else 0)
        parcel.writeString(channelId)
        // Nullable values are preceded by a presence flag
        color?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(contentInfo)
        parcel.writeString(category)
        timeoutAfter?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(deepLink)
        dataMap?.let {
            parcel.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many string pairs to
            // read. For example, a two-entry map writes 1, 2, then four strings.
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(notificationId)
        parcel.writeString(featureType)
        parcel.writeString(activeTab)
        parcel.writeString(deliveryId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NotificationData {
            // Named arguments are evaluated in the order written, which keeps the reads in step
            // with writeToParcel. Each flagged field reads its int first and reads the value only
            // when that int is nonzero.
            return NotificationData(
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                autoCancel = parcel.readInt() != 0,
                channelId = parcel.readString()!!,
                color = if (parcel.readInt() == 0) null else parcel.readInt(),
                contentInfo = parcel.readString(),
                category = parcel.readString(),
                timeoutAfter = if (parcel.readInt() == 0) null else parcel.readLong(),
                deepLink = parcel.readString(),
                dataMap = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Entries are kept exactly as read, including null keys or values
                    val map = HashMap<String?, String?>(size)
                    repeat(size) {
                        map.put(parcel.readString(), parcel.readString())
                    }
                    // The cast is unchecked at runtime, so the map is typed as non-null without
                    // its entries being verified.
                    map as HashMap<String, String>
                },
                notificationId = parcel.readInt(),
                featureType = parcel.readString(),
                activeTab = parcel.readString(),
                deliveryId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}

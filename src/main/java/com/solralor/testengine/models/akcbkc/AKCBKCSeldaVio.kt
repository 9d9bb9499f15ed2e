/*
 * Carries one subject-and-chapter record, filled by Gson from the JSON keys in SerializedName and
 * passed between Android components as a Parcelable. writeToParcel writes eight strings and then
 * the nullable topic list, handing each AKCBKCTopicData to its own writeToParcel. CREATOR reads
 * the values back in the same order, so both sides must change together.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AKCBKCSeldaVio(
        @SerializedName("subject_id") private var subjectId : String,
        @SerializedName("subject_name") private var subjectName : String,
        @SerializedName("chapter_id") private var chapterId : String,
        @SerializedName("chapter_name") private var chapterName : String,
        @SerializedName("primary_colour") private var primaryColor : String,
        @SerializedName("primary_icon") private var primaryIcon : String,
        @SerializedName("secondary_colour") private var secondaryColor : String,
        @SerializedName("secondary_icon") private var secondaryIcon : String,
        @SerializedName("topic_list") private var topicDataList : ArrayList<AKCBKCTopicData>?
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        parcel.writeString(primaryColor)
        parcel.writeString(primaryIcon)
        parcel.writeString(secondaryColor)
        parcel.writeString(secondaryIcon)

        // 0 marks a null list; 1 is followed by the size and the items
        parcel.apply {
            // A local val is needed because the var property cannot be smart-cast to non-null.
            val list = topicDataList
            if (list == null) writeInt(0) else {
                writeInt(1)
                // Two topics give 1, 2, then each topic's thirteen strings; an empty list gives 1,
                // 0.
                writeInt(list.size)
                for (i1 in 0 until list.size) {
                    list[i1].writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks it up when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AKCBKCSeldaVio> {
            override fun createFromParcel(parcel: Parcel): AKCBKCSeldaVio {
                // Each !! throws NullPointerException if a null string is read at that position.
                return AKCBKCSeldaVio(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ArrayList<AKCBKCTopicData>().apply {
                            // The range end is evaluated once, so the size is read before any
                            // topic and each pass consumes one whole topic.
                            for (i1 in 0 until parcel.readInt())
                                add(AKCBKCTopicData.CREATOR.createFromParcel(parcel))
                        }
                )
            }

            override fun newArray(size: Int): Array<AKCBKCSeldaVio?> {
                return arrayOfNulls(size)
            }
        }
    }
}

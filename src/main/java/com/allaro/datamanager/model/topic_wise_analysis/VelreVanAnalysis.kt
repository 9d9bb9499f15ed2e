/*
 * Groups one chapter of one subject with its list of TopicListModel entries and parcels them as a
 * single object. The topic list is stored as a count followed by each topic's own fields, and
 * Creator reads it back in the same shape.
 */
package com.allaro.datamanager.model.topic_wise_analysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VelreVanAnalysis(
    @SerializedName("subjectId")
    val subjectId: String,

    @SerializedName("subject_name")
    val subjectName: String,

    @SerializedName("chapter_id")
    val chapterId: String,

    @SerializedName("chapter_name")
    val chapterName: String,

    @SerializedName("topic_list")
    val topicList: List<TopicListModel>,
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        // The count prefix tells createFromParcel how many topics follow. With 2 topics the parcel
        // holds 2 and then two runs of nine values each; an empty list writes just 0.
        parcel.writeInt(topicList.size)
        topicList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VelreVanAnalysis> {
        override fun createFromParcel(parcel: Parcel): VelreVanAnalysis {
            return VelreVanAnalysis(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<TopicListModel>().apply {
                    // Reads the count first, then rebuilds each topic through its CREATOR in the
                    // order the topics were written. A count of 0 yields an empty ArrayList.
                    repeat(parcel.readInt()) {
                        add(TopicListModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VelreVanAnalysis?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelreVanAnalysis> = Creator()
    }
}

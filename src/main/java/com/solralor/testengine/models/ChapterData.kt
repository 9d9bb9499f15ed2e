/*
 * Parcelable, Gson-mapped chapter with an id, a name and a list of TopicData. equals and hashCode
 * compare all three fields, while ChapterDiffCallback matches list items by chapterId and treats
 * contents as unchanged while chapterName is equal. The topic list is written through each
 * TopicData's own writeToParcel and read back through TopicData.CREATOR, so both classes' formats
 * must stay in step.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

class ChapterData(@SerializedName("chapter_id")
                  private var chapterId: String? = null,
                  @SerializedName("chapter_name")
                  private var chapterName: String? = null,
                  @SerializedName("topic_list")
                  private var topicData: List<TopicData>? = null
) : Parcelable {

    fun getChapterId() = chapterId
    fun getChapterName() = chapterName

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChapterData) return false

        return chapterId == other.chapterId
                && chapterName == other.chapterName
                && topicData == other.topicData
    }

    /**
     * Standard 31-multiplier combination matching equals; null fields count as 0, so a chapter
     * with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = chapterId?.hashCode() ?: 0
        result = 31 * result + (chapterName?.hashCode() ?: 0)
        result = 31 * result + (topicData?.hashCode() ?: 0)
        return result
    }

    /**
     * Both methods cast to ChapterData, so a list holding any other type throws
     * ClassCastException. A change only in topicData leaves areContentsTheSame true.
     */
    class ChapterDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldItemNew = oldItem as ChapterData
            val newItemNew = newItem as ChapterData
            return oldItemNew.chapterId == newItemNew.chapterId
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldItemNew = oldItem as ChapterData
            val newItemNew = newItem as ChapterData
            return oldItemNew.chapterName == newItemNew.chapterName
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(chapterName)
        // A leading 0 or 1 tells a null list apart from an empty one: null writes 0, while an
        // empty list writes 1 and then size 0.
        if (topicData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicData!!.size)
            topicData!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun toString(): String {
        return "ChapterData(chapterId=$chapterId, chapterName=$chapterName, topicData=$topicData)"
    }

    companion object CREATOR : Parcelable.Creator<ChapterData> {
        override fun createFromParcel(parcel: Parcel): ChapterData {
            val chapterId = parcel.readString()
            val chapterName = parcel.readString()
            val topicData = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<TopicData>(size).also {
                    var i = 0
                    // Reads exactly size entries, relying on each TopicData consuming precisely
                    // the bytes it wrote; otherwise every later read goes out of step.
                    while (i != size) {
                        it.add(TopicData.CREATOR.createFromParcel(parcel)!!)
                        i++
                    }
                }
            } else {
                null
            }
            return ChapterData(chapterId, chapterName, topicData)
        }

        override fun newArray(size: Int) = arrayOfNulls<ChapterData>(size)
    }
}

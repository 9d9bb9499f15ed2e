/*
 * Holds one score summary from a test report, either for a single subject or cumulative. Gson
 * fills it from JSON using the SerializedName keys, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order. Nullable Long, Boolean and list fields carry a leading 0/1 int flag, while nullable
 * strings are passed straight to writeString/readString. isCumulative has no JSON key and is a
 * var, so code can set it after parsing. Chapter entries are written by ChapterListData's own
 * writeToParcel and read back through its CREATOR.
 */
package com.solralor.testengine.models.testreport

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameter order here is the positional order the Parcel constructor below must
 * follow.
 */
data class SubjectWiseAndCumulativeResultItem(
    @SerializedName("bg_image_url") val bgImageUrl: String?,
    @SerializedName("total_questions") val totalQuestions: Int,
    @SerializedName("correct") val correct: Int,
    @SerializedName("incorrect") val incorrect: Int,
    @SerializedName("user_score") val userScore: String,
    @SerializedName("predicted_rank") val predictedRank: String?,
    @SerializedName("delivery_id") val deliveryId: String?,
    @SerializedName("avg_time") val avgTime: String?,
    @SerializedName("total_score") val totalScore: String,
    @SerializedName("attempted") val attempted: Int,
    @SerializedName("time_taken") val timeTaken: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("test_id") val testId: String?,
    @SerializedName("total_students") val totalStudents: String?,
    @SerializedName("is_rank_available") val isRankAvailable: Boolean?,
    var isCumulative: Boolean,
    @SerializedName("chapter_list") val chapterList: List<ChapterListData>?,
    @SerializedName("perc_score") val percentage: Float,
    @SerializedName("accuracy") val accuracy: Float,
    @SerializedName("speed") val speedInMillis: Long

) : Parcelable {

    // Nullable values are preceded by an int flag: 0 means null, 1 means a value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0, // Read boolean as int and convert to boolean
        if (parcel.readInt() == 0) null else {
            // The size is read only after the flag was 1, matching the size that writeToParcel
            // writes before the items.
            val size = parcel.readInt()
            val list = ArrayList<ChapterListData>(size)
            for (i in 0 until size) {
                list.add(ChapterListData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readLong()
    )

    /**
     * Converts speedInMillis to minutes and seconds using integer division. For example, 125000 ms
     * gives 125 s and "02 : 05". Minutes are not capped at 59, so 3700000 ms gives "61 : 40".
     */
    fun getFormattedSpeed(): String {
        val totalSeconds = speedInMillis / 1000
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds % 60
        return String.format("%02d : %02d", minutes, remainingSeconds)
    }

    /**
     * Truncates timeTaken from milliseconds to whole minutes and never returns less than 1. For
     * example, 150000 gives 2, while 30000 or null gives 0, which is raised to 1.
     */
    fun getTimeTakenMinutes(): Int {
        val minutes = (timeTaken?.div(60000))?.toInt() ?: 0
        return if (minutes < 1) 1 else minutes
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bgImageUrl)
        out.writeInt(totalQuestions)
        out.writeInt(correct)
        out.writeInt(incorrect)
        out.writeString(userScore)
        out.writeString(predictedRank)
        out.writeString(deliveryId)
        out.writeString(avgTime)
        out.writeString(totalScore)
        out.writeInt(attempted)
        // The flag lets the constructor decide whether to call readLong, so the reads stay aligned
        // with the writes.
        if (timeTaken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeTaken)
        }
        out.writeString(name)
        out.writeString(id)
        out.writeString(testId)
        out.writeString(totalStudents)
        if (isRankAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRankAvailable) 1 else 0)
        }
        // The constructor reads this back as readInt() != 0.
        out.writeInt(if (isCumulative) 1 else 0) // Write boolean as int
        // The size goes before the items so the reader knows how many ChapterListData entries to
        // read.
        if (chapterList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chapterList.size)
            for (data in chapterList) {
                data.writeToParcel(out, flags)
            }
        }
        // These last three primitives have no flags and are read back in the same order at the end
        // of the constructor.
        out.writeFloat(percentage)
        out.writeFloat(accuracy)
        out.writeLong(speedInMillis)
    }

    /**
     * A return value of 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectWiseAndCumulativeResultItem> {
            override fun createFromParcel(parcel: Parcel): SubjectWiseAndCumulativeResultItem {
                return SubjectWiseAndCumulativeResultItem(parcel)
            }

            override fun newArray(size: Int): Array<SubjectWiseAndCumulativeResultItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

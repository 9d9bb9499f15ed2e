/*
 * Carries one chapter's report line: its id and name, plus how many questions were attempted, how
 * many there are in total, and how many were correct. Gson fills it from snake_case keys. It is
 * parcelled as two strings followed by three ints, and CREATOR reads them back in the same order.
 */
package com.solralor.testengine.models.testreport

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChapterListData(
    @SerializedName("chapter_id")
    private val chapterId: String,
    @SerializedName("chapter_name")
    private val chapterName: String,
    @SerializedName("attempted_questions")
    private val attemptedQuestions: Int,
    @SerializedName("total_questions")
    private val totalQuestion: Int,
    @SerializedName("correct")
    private val correct: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional reads in createFromParcel. Swapping any two ints
     * would silently swap values, because all three are plain ints.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.chapterId)
        out.writeString(this.chapterName)
        out.writeInt(this.attemptedQuestions)
        out.writeInt(this.totalQuestion)
        out.writeInt(this.correct)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChapterListData> {
            override fun createFromParcel(parcel: Parcel): ChapterListData {
                // Kotlin evaluates arguments left to right, so each read matches one write above.
                // A null string slot fails at the force-unwrap.
                return ChapterListData(
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                    parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(i: Int): Array<ChapterListData?> {
                return arrayOfNulls(i)
            }
        }
    }
}

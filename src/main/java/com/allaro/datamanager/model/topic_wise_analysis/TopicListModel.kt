/*
 * Holds one topic's counts of correct, wrong, skipped, not visited and partially correct answers
 * from the topic-wise analysis JSON, plus a UI flag for whether its row is expanded. It is
 * parceled both on its own and inline by VelreVanAnalysis, so its write order and Creator's read
 * order must stay in step.
 */
package com.allaro.datamanager.model.topic_wise_analysis

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicListModel(
    @SerializedName("topic_id")
    val topicId: String,

    @SerializedName("topic_name")
    val topicName: String,

    @SerializedName("correct")
    val correct: Int,

    @SerializedName("wrong")
    val wrong: Int,

    @SerializedName("skipped")
    val skipped: Int,

    @SerializedName("not_visited")
    val notVisited: Int,

    @SerializedName("partially_correct")
    val partiallyCorrect: Int,

    @SerializedName("perc_score")
    val percScore: String,

    @SerializedName("total_questions")
    val totalQuestions: Int
): Parcelable
{
    // Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
    // It is also not parceled, so a copy rebuilt by Creator starts collapsed.
    var isExpanded = false

    // Writes nine values, with strings and ints interleaved. VelreVanAnalysis calls this directly
    // for each topic, so any change here also changes that class's parcel layout.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(topicName)
        parcel.writeInt(correct)
        parcel.writeInt(wrong)
        parcel.writeInt(skipped)
        parcel.writeInt(notVisited)
        parcel.writeInt(partiallyCorrect)
        parcel.writeString(percScore)
        parcel.writeInt(totalQuestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TopicListModel> {
        override fun createFromParcel(parcel: Parcel): TopicListModel {
            return TopicListModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TopicListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicListModel> = Creator()
    }

}

package com.allaro.datamanager.model.topic_wise_analysis

import android.os.Parcel
import android.os.Parcelable

import json.JsonKey

data class TopicListModel(
    @JsonKey("topic_id")
    val topicId: String,

    @JsonKey("topic_name")
    val topicName: String,

    @JsonKey("correct")
    val correct: Int,

    @JsonKey("wrong")
    val wrong: Int,

    @JsonKey("skipped")
    val skipped: Int,

    @JsonKey("not_visited")
    val notVisited: Int,

    @JsonKey("partially_correct")
    val partiallyCorrect: Int,

    @JsonKey("perc_score")
    val percScore: String,

    @JsonKey("total_questions")
    val totalQuestions: Int
): Parcelable
{
    // Declared outside the constructor, so it is left out of equals, hashCode, copy and the
    // parcel. Every unparceled instance starts collapsed.
    var isExpanded = false

    // The order here must match the reads in createFromParcel exactly: two strings, five ints, a
    // string, then an int.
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

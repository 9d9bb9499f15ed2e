/*
 * Holds one topic's result figures as thirteen strings, filled by Gson from the JSON keys given in
 * SerializedName and passed between Android components as a Parcelable. AKCBKCSeldaVio writes and
 * reads these objects as the items of its topic list, so what writeToParcel writes must match what
 * CREATOR reads, field for field.
 */
package com.solralor.testengine.models.akcbkc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply to any argument left out of a constructor call: topicId, topicName, level and
 * userScore fall back to "-", and the other fields to "0".
 */
data class AKCBKCTopicData(
        @SerializedName("topic_id") private var topicId : String = "-",
        @SerializedName("topic_name") private var topicName : String = "-",
        @SerializedName("level") private var level : String = "-",
        @SerializedName("correct") private var correct : String = "0",
        @SerializedName("wrong") private var wrong : String = "0",
        @SerializedName("skipped") private var skipped : String = "0",
        @SerializedName("not_visited") private var notVisitedSkipped : String = "0",
        @SerializedName("partially_correct") private var partiallyCorrect : String = "0",
        @SerializedName("user_score") private var userScore : String = "-",
        @SerializedName("total_score") private var totalScore : String = "0",
        @SerializedName("perc-store") private var percentileScore : String = "0",
        @SerializedName("total_questions") private var totalQuestions : String = "0",
        @SerializedName("answered") private var answered : String = "0"
) : Parcelable
{
    // Writes the thirteen fields with no count or marker, so a reader must know the exact field
    // order; nothing marks where this object ends inside a parent parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(topicName)
        parcel.writeString(level)
        parcel.writeString(correct)
        parcel.writeString(wrong)
        parcel.writeString(skipped)
        parcel.writeString(notVisitedSkipped)
        parcel.writeString(partiallyCorrect)
        parcel.writeString(userScore)
        parcel.writeString(totalScore)
        parcel.writeString(percentileScore)
        parcel.writeString(totalQuestions)
        parcel.writeString(answered)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AKCBKCTopicData> {
            // Reads the strings back in write order, and each !! throws NullPointerException if
            // the parcel yields a null string at that position.
            override fun createFromParcel(parcel: Parcel): AKCBKCTopicData {
                return AKCBKCTopicData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<AKCBKCTopicData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

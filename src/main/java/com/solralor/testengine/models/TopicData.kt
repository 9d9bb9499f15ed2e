/*
 * Describes one topic by id, name and question count. It supplies its own toString and hashCode in
 * place of the data-class versions, plus its own parcel code.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicData(
    @SerializedName("no_of_questions")
    private var noOfQuestion: Int,
    @SerializedName("topic_id")
    private var topicId: String? = null,
    @SerializedName("topic_name")
    private var topicName: String?):Parcelable {
    constructor() : this(0,null,null){

    }
    override fun toString(): String {
        return "TopicData(topicId=$topicId, topicName=$topicName, noOfQuestion=$noOfQuestion)"
    }

    // hashes in field order: topicId, topicName, noOfQuestion
    override fun hashCode(): Int {
        // Trace with topicId null, topicName null and noOfQuestion 5: result starts at 0, then (0
        // + 0) * 31 is still 0, and the method returns 5.
        var result = (topicId?.hashCode() ?: 0) * 31
        result = (result + (topicName?.hashCode() ?: 0)) * 31
        return noOfQuestion.hashCode() + result
    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       // The parcel order is topicId, topicName, noOfQuestion, which differs from the constructor
       // order. The named arguments in createFromParcel read the values in this same order.
       parcel.writeString(topicId)
        parcel.writeString(topicName)
        parcel.writeInt(noOfQuestion)
    }

    companion object CREATOR:Parcelable.Creator<TopicData?>{
        /**
         * source is nullable here and is forced with !!, so a null parcel throws before anything
         * is read.
         */
        override fun createFromParcel(source: Parcel?): TopicData? {
            return TopicData(
                topicId = source!!.readString(),
                topicName = source.readString(),
                noOfQuestion = source.readInt()
            )

        }

        override fun newArray(size: Int): Array<TopicData?> =arrayOfNulls(size)
    }


}

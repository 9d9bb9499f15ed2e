/*
 * Represents a subject with an optional list of chapters, parsed by Gson and parcelled with the
 * chapters nested inline. Each chapter is written by its own writeToParcel and read back through
 * ChapterData.CREATOR.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SubjectData(
    @SerializedName("subject_id")
    private var subjectId: String? = null,
    @SerializedName("subject_name")
    var subjectName: String,
    @SerializedName("chapter_list")
    var chapterData: List<ChapterData>?

):Parcelable{
    /**
     * This no-argument constructor leaves subjectId and chapterData null and sets subjectName to
     * an empty string.
     */
    constructor() : this(null,"",null) {
    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        // A null list is written as a single 0, and a non-null list as 1, then its size, then each
        // chapter. For example, two chapters give 1, 2 and then two chapter records.
        if (chapterData==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(chapterData!!.size)
            for (item in chapterData!!) {
                item.writeToParcel(parcel, flags)
            }

        }
    }

    companion object CREATOR:Parcelable.Creator<SubjectData?>{
        override fun createFromParcel(source: Parcel): SubjectData? {
            return SubjectData(
                subjectId = source.readString(),
                subjectName = source.readString()!!,
                // a presence flag is followed by the list size
                chapterData = source.readInt().let{flag ->
                    if (flag == 0) {
                        null
                    } else {
                        // An empty list is written as 1 followed by size 0, so it comes back as an
                        // empty list rather than null.
                        val size = source.readInt()
                        ArrayList<ChapterData>(size).apply {
                            repeat(size) {
                                add(ChapterData.CREATOR.createFromParcel(source)!!)
                            }
                        }
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<SubjectData?> = arrayOfNulls(size)

    }

}

/*
 * Parcelable, Gson-mapped exam header: duration, category, exam model and subcategory ids and
 * names, instructions, logo URL, mapping id, maximum marks, test and delivery ids, test name and
 * question count. All fields are private vals with no accessors in this class, so Gson sets them
 * by reflection and the Parcel round trip copies them by position.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ExamDetails(
    @SerializedName("duration")
    private val duration : Long,
    @SerializedName("exam_category_id")
    private val categoryID : String,
    @SerializedName("exam_category_name")
    private val categoryName : String,
    @SerializedName("exam_model_id")
    private val examModelID : String,
    @SerializedName("exam_model_name")
    private val examModelName : String,
    @SerializedName("exam_subcategory_id")
    private val examSubCategoryID : String,
    @SerializedName("exam_subcategory_name")
    private val examSubCategoryName : String,
    @SerializedName("instructions")
    private val instructions : String,
    @SerializedName("logo_url")
    private val logoURL : String,
    @SerializedName("mapping_id")
    private val mappingID : String,
    @SerializedName("max_marks")
    private val maxMarks : Int,
    @SerializedName("test_id")
    private val testId : String,
    @SerializedName("delivery_id")
    private val deliveryId : String,
    @SerializedName("test_name")
    private val testName : String,
    @SerializedName("total_question_count")
    private val totalQuestionCount : Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes fifteen values in constructor order, and createFromParcel reads them back in the same
     * order, so adding or reordering a field must change both sides together. duration is a long,
     * maxMarks and totalQuestionCount are ints, and the rest are strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeLong(duration)
            it.writeString(categoryID)
            it.writeString(categoryName)
            it.writeString(examModelID)
            it.writeString(examModelName)
            it.writeString(examSubCategoryID)
            it.writeString(examSubCategoryName)
            it.writeString(instructions)
            it.writeString(logoURL)
            it.writeString(mappingID)
            it.writeInt(maxMarks)
            it.writeString(testId)
            it.writeString(deliveryId)
            it.writeString(testName)
            it.writeInt(totalQuestionCount)
        }
    }
    companion object CREATOR : Parcelable.Creator<ExamDetails> {
        /**
         * Every string is read with !!, so a null string in the parcel throws NullPointerException
         * when it is read back.
         */
        override fun createFromParcel(parcel: Parcel) = ExamDetails(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<ExamDetails>(size)
    }
}

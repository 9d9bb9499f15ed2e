/*
 * Holds the metadata of one exam paper, filled by Gson from the JSON keys named in @SerializedName
 * and passed between Android components as a Parcelable. writeToParcel writes all 26 properties in
 * one fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence. Adding,
 * removing or reordering a property therefore means changing both methods together. The secondary
 * constructor builds a paper for a new, active attempt and gives every other property a default.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Paper(
    @SerializedName("exam_model_id")
    var examModelId: String,
    @SerializedName("delivery_id")
    val deliveryId: String,
    @SerializedName("test_id")
    val testId: String,
    @SerializedName("exam_name")
    val examName: String,
    @SerializedName("instructions")
    val instructions: String,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("total_questions")
    val totalQuestions: Int,
    @SerializedName("total_marks")
    val totalMarks: Int,
    @SerializedName("next_test_uri")
    val nextTestUri: String?,
    @SerializedName("exam_state")
    var examState: String,
    @SerializedName("role")
    val role: Int,
    @SerializedName("package_id")
    val packageId: String?,
    val examOrder: Int,
    var groupTestId: String,
    var groupDeliveryId: String,
    var isCompleted: Boolean,
    var testType: String,
    var isActiveExam: Boolean,
    @SerializedName("paper_no")
    val paperNumber: Int,
    @SerializedName("spent_time")
    var spentTime: Int,
    @SerializedName("is_absolute_time_over")
    val isAbsoluteTimeOver: Boolean,
    @SerializedName("warmup_delivery_id")
    var warmupDeliveryId: String? = "",

    @SerializedName("exam_model")
    var examModel: String? = null,

    @SerializedName("exam_category")
    var examCategory: String,

    @SerializedName("is_sytarel_enabled")
    val isSytarelEnabled: Boolean,

    ) : Parcelable {

    /**
     * Every property not passed gets a default: uri, packageId and warmupDeliveryId become empty
     * strings, and nextTestUri and examModel become null. role, examOrder and spentTime are 0, and
     * paperNumber is 1. isActiveExam is true, while isCompleted and isAbsoluteTimeOver are false.
     */
    constructor(
        examModelId: String,
        deliveryId: String,
        testId: String,
        examName: String,
        instructions: String,
        duration: Long,
        totalQuestions: Int,
        totalMarks: Int,
        examState: String,
        groupTestId: String,
        groupDeliveryId: String,
        testType: String,
        examCategory: String,
        isSytarelEnabled: Boolean

    ) : this(
        examModelId,
        deliveryId,
        testId,
        examName,
        instructions,
        "",
        duration,
        totalQuestions,
        totalMarks,
        null,
        examState,
        0,
        "",
        0,
        groupTestId,
        groupDeliveryId,
        false,
        testType,
        true,
        1,
        0,
        false,
        "",
        null,

        examCategory,
        isSytarelEnabled

    )

    /**
     * Treats duration as milliseconds and uses integer division by 60000, so partial minutes are
     * dropped: 5400000 gives 90 and 89999 gives 1.
     */
    fun getDurationInMinutes(): Int {
        return (duration / (1000 * 60)).toInt()
    }


    override fun describeContents() = 0

    /**
     * Booleans are stored as the ints 1 or 0, and nullable strings such as uri and packageId may
     * be written as null. createFromParcel reads each slot by position, so this order is the
     * parcel format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(examModelId);
        out.writeString(deliveryId)
        out.writeString(testId)
        out.writeString(examName)
        out.writeString(instructions)
        out.writeString(uri)
        out.writeLong(duration)
        out.writeInt(totalQuestions)
        out.writeInt(totalMarks)
        out.writeString(nextTestUri)
        out.writeString(examState)
        out.writeInt(role)
        out.writeString(packageId)
        out.writeInt(examOrder)
        out.writeString(groupTestId)
        out.writeString(groupDeliveryId)
        out.writeInt(if (isCompleted) 1 else 0)
        out.writeString(testType)
        out.writeInt(if (isActiveExam) 1 else 0)
        out.writeInt(paperNumber)
        out.writeInt(spentTime)
        out.writeInt(if (isAbsoluteTimeOver) 1 else 0)
        out.writeString(warmupDeliveryId)
        out.writeString(examModel)
        out.writeString(examCategory)
        out.writeInt(if (isSytarelEnabled) 1 else 0)
    }

    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Paper?> {


        /**
         * Named arguments are used, but the reads still happen in the exact order writeToParcel
         * wrote. The !! on each required string throws if its slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): Paper? {
            return Paper(
                examModelId = parcel.readString()!!,
                deliveryId = parcel.readString()!!,
                testId = parcel.readString()!!,
                examName = parcel.readString()!!,
                instructions = parcel.readString()!!,
                uri = parcel.readString(),
                duration = parcel.readLong(),
                totalQuestions = parcel.readInt(),
                totalMarks = parcel.readInt(),
                nextTestUri = parcel.readString(),
                examState = parcel.readString()!!,
                role = parcel.readInt(),
                packageId = parcel.readString(),
                examOrder = parcel.readInt(),
                groupTestId = parcel.readString()!!,
                groupDeliveryId = parcel.readString()!!,
                isCompleted = parcel.readInt() != 0,
                testType = parcel.readString()!!,
                isActiveExam = parcel.readInt() != 0,
                paperNumber = parcel.readInt(),
                spentTime = parcel.readInt(),
                isAbsoluteTimeOver = parcel.readInt() != 0,
                warmupDeliveryId = parcel.readString(),
                examModel = parcel.readString(),
                examCategory = parcel.readString()!!,
                isSytarelEnabled = parcel.readInt() != 0

            )
        }

        /**
         * Each array slot starts as null, which matches the nullable Creator type.
         */
        override fun newArray(size: Int): Array<Paper?> = arrayOfNulls(size)

    }
}

/*
 * Carries the identifiers and labels of one test result between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel handle all nine properties in the same
 * fixed order. examModelId and examModel are the only properties that may be null.
 */
package com.solralor.testengine.models

import android.os.Parcel
import android.os.Parcelable

data class TestResultContractOutPut(
    var testId:String,
    var deliveryId: String,
    var category:String,
    var isResponseAvailable: Boolean,
    var testName:String,
    var testType:String,
    var examModelId: String?,

    var examModel: String? = null,

    var examCategory: String

    ):Parcelable{

        /**
         * Lets callers pass examCategory as the eighth positional argument. In the primary
         * constructor that eighth argument would land in examModel, so this constructor sets
         * examModel to null and passes examCategory through.
         */
        constructor(
            testId: String,
            deliveryId: String,
            category: String,
            isResponseAvailable: Boolean,
            testName: String,
            testType: String,
            examModelId: String?,
            examCategory: String
        ) : this(testId,
            deliveryId,
            category,
            isResponseAvailable,
            testName,
            testType,
            examModelId, null, examCategory)

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testId)
        parcel.writeString(deliveryId)
        parcel.writeString(category)
        // isResponseAvailable is stored as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isResponseAvailable) 1 else 0)
        parcel.writeString(testName)
        parcel.writeString(testType)
        parcel.writeString(examModelId)
        parcel.writeString(examModel)
        parcel.writeString(examCategory)

    }

    companion object CREATOR: Parcelable.Creator<TestResultContractOutPut?> {

        override fun createFromParcel(source: Parcel): TestResultContractOutPut? {

            // The !! on each required string throws if its slot holds null, so this read order
            // must match the write order exactly.
            return TestResultContractOutPut(
                testId = source.readString()!!,
                deliveryId = source.readString()!!,
                category = source.readString()!!,
                isResponseAvailable = source.readInt() != 0,
                testName = source.readString()!!,
                testType = source.readString()!!,
                examModelId = source.readString(),
                examModel = source.readString(),
                examCategory = source.readString()!!

                )
        }

        override fun newArray(size: Int): Array<TestResultContractOutPut?> = arrayOfNulls(size)

    }

}

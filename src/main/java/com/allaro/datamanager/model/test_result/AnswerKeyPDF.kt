/*
 * Holds the address of one answer-key PDF, which Gson fills from the JSON key answer_key_pdf_url.
 * It passes between Android components as a Parcel that contains only that string.
 */
package com.allaro.datamanager.model.test_result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnswerKeyPDF(
    @SerializedName("answer_key_pdf_url")
    val answerKeyPdfUrl: String,
) : Parcelable {
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(answerKeyPdfUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerKeyPDF> =
            object : Parcelable.Creator<AnswerKeyPDF> {
                override fun createFromParcel(parcel: Parcel): AnswerKeyPDF =
                    AnswerKeyPDF(parcel)

                override fun newArray(size: Int): Array<AnswerKeyPDF?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

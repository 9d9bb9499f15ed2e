/*
 * Parcelable, Gson-mapped model of one grid cell answer: its row and column labels plus whether it
 * was selected and whether it is the correct answer. writeToParcel and CREATOR must keep the same
 * field order: row, column, isSelected, isAnswer.
 */
package com.solralor.optiontype.models.grid

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GridOptionTypeAnswer(
        @SerializedName("row")
        private var row : String,
        @SerializedName("column")
        private var column : String,
        @SerializedName("is_selected")
        private var isSelected : Boolean,
        @SerializedName("is_answer")
        private var isAnswer : Boolean
) : Parcelable {

    fun getColumn(): String {
        return this.column
    }

    fun getRow(): String {
        return this.row
    }

    fun getIsAnswer(): Boolean {
        return this.isAnswer
    }

    fun getIsSelected(): Boolean {
        return this.isSelected
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.also {
            it.writeString(row)
            it.writeString(column)
            // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero
            // value as true.
            it.writeInt(if (isSelected) 1 else 0)
            it.writeInt(if (isAnswer) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GridOptionTypeAnswer> {
        /**
         * A null string in the parcel makes readString()!! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = GridOptionTypeAnswer(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<GridOptionTypeAnswer>(size)
    }
}

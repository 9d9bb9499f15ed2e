/*
 * Holds a student's profile details read from JSON by Gson, along with two derived display strings
 * and Parcelable support. classValue turns the class number into a label, and firstNameCapital
 * upper-cases the first letter of the name. Parcel writing and reading work by position, so
 * writeToParcel and Creator must list all eight fields in the same order.
 */
package com.allaro.datamanager.model.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class PersonalDetails(
        @SerializedName("name")
        var name: String ,
        @SerializedName("sur_name")
        var surName: String ,
        @SerializedName("mobile_number")
        var mobileNumber: String ,
        @SerializedName("gender")
        var gender: String ,
        @SerializedName("class_name")
        var className: String ,
        @SerializedName("father_name")
        var fatherName: String ,
        @SerializedName("father_mobile_number")
        var fatherMobileNumber: String ,
        @SerializedName("admission_number")
        var admissionNumber: String = ""
) : Parcelable {


    /**
     * Adds an ordinal suffix after a space, so "1" gives "1 st class" and "3" gives "3 rd class",
     * while any other value, such as "12" or an empty string, gets "th".
     */
    val classValue: String
        get() = when {
            className.equals("1", ignoreCase = true) -> "1 st class"
            className.equals("2", ignoreCase = true) -> "2 nd class"
            className.equals("3", ignoreCase = true) -> "3 rd class"
            else -> "$className th class"
        }

    val firstNameCapital: String
        get() {
            // The name comes back unchanged when it is empty or its first character is not lower
            // case, and only the first character is ever replaced.
            var capitalName = name
            if (name.isNotEmpty()) {
                val charAt0 = name[0]
                var capitalIfNeeded: String =
                    if (Character.isLowerCase(charAt0)) {
                        // Upper-casing with the default locale can give more than one character,
                        // so "ß" becomes "SS", which the next branch turns into "Ss".
                        val s =
                            name[0].toString()
                            .uppercase(Locale.getDefault())
                        if (s.length > 1) {
                            // For code point 329 the full upper-cased form is kept and not
                            // re-cased.
                            if (charAt0 != 329.toChar()) {
                                s[0] + s.substring(1).lowercase()
                            } else {
                                s
                            }
                        } else if (s == charAt0.toString().uppercase()) {
                            charAt0.titlecaseChar().toString()
                        } else {
                            s
                        }
                    } else {
                        name[0].toString()
                    }

                capitalName = capitalIfNeeded + name.substring(1)
            }
            return capitalName
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(surName)
        out.writeString(mobileNumber)
        out.writeString(gender)
        out.writeString(className)
        out.writeString(fatherName)
        out.writeString(fatherMobileNumber)
        out.writeString(admissionNumber)
    }

    class Creator : Parcelable.Creator<PersonalDetails> {
        /**
         * Reads the eight strings back in the order they were written, and the !! throws if a null
         * string is read.
         */
        override fun createFromParcel(`in`: Parcel): PersonalDetails {
            return PersonalDetails(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonalDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDetails> = Creator()
    }

}

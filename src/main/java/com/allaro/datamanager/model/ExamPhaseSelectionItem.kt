/*
 * Exam phase entry that Gson fills from JSON using the listed field names, and that can be passed
 * between Android components as a Parcelable.
 */
package com.allaro.datamanager.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamPhaseSelectionItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_registration_ended")
    val isRegistrationEnded: Boolean = false,
) : Parcelable {
    /**
     * For example, name "Written" with registration ended yields "Written-<date>-Completed".
     */
    override fun toString(): String {
        return if (isRegistrationEnded)
            "$name-$date-Completed"
        else "$name-$date"
    }
}

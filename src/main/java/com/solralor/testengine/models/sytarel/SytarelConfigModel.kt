/*
 * Parses an exam's Sytarel config and flattens its event list into a single SytarelConfigDbModel.
 */
package com.solralor.testengine.models.sytarel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import app.sytarel.model.SytarelConfigDbModel

@Parcelize
data class SytarelConfigModel(
    @SerializedName("exam_id") private val examId: String? = null,
    @SerializedName("is_enabled") private val isEnabled: Boolean? = null,
    @SerializedName("events") private val events: ArrayList<SytarelEvents>? = null
) : Parcelable {
    /**
     * Finds each of the five known events by name and copies their ids and selected config values;
     * a null event list or a missing event makes every value taken from it null.
     */
    fun buildSummary(): SytarelConfigDbModel {
        // For events [snap, snap], only the first snap's id and timers are used.
        val audioEvent = events?.firstOrNull { it.getName() == "audio_overflow" }
        val snapEvent = events?.firstOrNull { it.getName() == "snap" }
        val tabLeaveEvent = events?.firstOrNull { it.getName() == "tab_leave" }
        val notProctoredEvent = events?.firstOrNull { it.getName() == "not_proctored" }
        // not_proctored and proctored supply only their event ids, because their config data is
        // never read here.
        val proctoredEvent = events?.firstOrNull { it.getName() == "proctored" }
        // Arguments are positional, so this order must match the SytarelConfigDbModel
        // constructor; a missing exam_id becomes an empty string.
        return SytarelConfigDbModel(
            examId ?: "",
            audioEvent?.getEventId(),
            snapEvent?.getEventId(),
            tabLeaveEvent?.getEventId(),
            notProctoredEvent?.getEventId(),
            proctoredEvent?.getEventId(),
            audioEvent?.getConfigData()?.audioDecibelMaxLimit,
            audioEvent?.getConfigData()?.audioInterval,
            snapEvent?.getConfigData()?.snapTimer,
            snapEvent?.getConfigData()?.snapInterval,
            tabLeaveEvent?.getConfigData()?.tabLeaveMaxLimit
        )
    }
}

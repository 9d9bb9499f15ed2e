package com.solralor.testengine.models.sytarel

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

import app.sytarel.model.SytarelConfigDbModel

@Parcelize
data class SytarelConfigModel(
    @JsonKey("exam_id") private val examId: String? = null,
    @JsonKey("is_enabled") private val isEnabled: Boolean? = null,
    @JsonKey("events") private val events: ArrayList<SytarelEvents>? = null
) : Parcelable {
    fun buildSummary(): SytarelConfigDbModel {
        // Only the first event with each name counts; duplicates and unknown names are ignored,
        // and null events gives all-null ids and settings.
        val audioEvent = events?.firstOrNull { it.name == "audio_overflow" }
        val snapEvent = events?.firstOrNull { it.name == "snap" }
        val tabLeaveEvent = events?.firstOrNull { it.name == "tab_leave" }
        val notProctoredEvent = events?.firstOrNull { it.name == "not_proctored" }
        val proctoredEvent = events?.firstOrNull { it.name == "proctored" }
        // Arguments are positional, so this order must match the SytarelConfigDbModel
        // constructor; a missing exam_id becomes an empty string.
        return SytarelConfigDbModel(
            examId ?: "",
            audioEvent?.eventId,
            snapEvent?.eventId,
            tabLeaveEvent?.eventId,
            notProctoredEvent?.eventId,
            proctoredEvent?.eventId,
            audioEvent?.configData?.audioDecibelMaxLimit,
            audioEvent?.configData?.audioInterval,
            snapEvent?.configData?.snapTimer,
            snapEvent?.configData?.snapInterval,
            tabLeaveEvent?.configData?.tabLeaveMaxLimit
        )
    }
}

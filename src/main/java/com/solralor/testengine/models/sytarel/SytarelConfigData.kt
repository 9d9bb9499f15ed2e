package com.solralor.testengine.models.sytarel

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

/**
 * Every value defaults to null because each event sends only its own keys; buildSummary reads just
 * those matching the event's name.
 */
@Parcelize
data class SytarelConfigData(
    @JsonKey("audio_decibel_max_limit") val audioDecibelMaxLimit: Int? = null,
    @JsonKey("audio_detection_window") private val audioDetectionWindow: Int? = null,
    @JsonKey("audio_interval") val audioInterval: Int? = null,
    @JsonKey("snap_interval") val snapInterval: Int? = null,
    @JsonKey("snap_timer") val snapTimer: Int? = null,
    @JsonKey("tab_leave_max_limit") val tabLeaveMaxLimit: Int? = null
) : Parcelable

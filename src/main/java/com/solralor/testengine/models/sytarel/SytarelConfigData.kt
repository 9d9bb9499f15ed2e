/*
 * Holds the numeric limits and intervals for one Sytarel event, each defaulting to null, so Gson
 * or callers may omit any of them.
 */
package com.solralor.testengine.models.sytarel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * audioDetectionWindow is private, so unlike the public values it cannot be read by
 * SytarelConfigModel.buildSummary.
 */
@Parcelize
data class SytarelConfigData(
    @SerializedName("audio_decibel_max_limit") val audioDecibelMaxLimit: Int? = null,
    @SerializedName("audio_detection_window") private val audioDetectionWindow: Int? = null,
    @SerializedName("audio_interval") val audioInterval: Int? = null,
    @SerializedName("snap_interval") val snapInterval: Int? = null,
    @SerializedName("snap_timer") val snapTimer: Int? = null,
    @SerializedName("tab_leave_max_limit") val tabLeaveMaxLimit: Int? = null
) : Parcelable

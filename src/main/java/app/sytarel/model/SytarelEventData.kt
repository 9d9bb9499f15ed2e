/*
 * Optional data of a single event: timestamp, decibel reading, report URL, snapshot type and
 * camera or audio access flags. By default, Gson leaves out fields that are null.
 */
package app.sytarel.model

import com.google.gson.annotations.SerializedName

data class SytarelEventData(
    @field:SerializedName("timestamp") private val timestamp: String? = null,
    @field:SerializedName("decibal_value") private val decibelValue: Double? = null,
    @field:SerializedName("report_url") private val reportUrl: String? = null,
    @field:SerializedName("snap_type") private val snapType: String? = null,
    @field:SerializedName("camera_access") private val cameraAccess: Boolean? = null,
    @field:SerializedName("audio_access") private val audioAccess: Boolean? = null
)

/*
 * Gson object for device type, OS and device ID, nested under device_details in the consent
 * payload.
 */
package app.sytarel.model

import com.google.gson.annotations.SerializedName

data class SytarelDeviceDetails(
    @field:SerializedName("device_type") private val deviceType: String? = null,
    @field:SerializedName("os") private val os: String? = null,
    @field:SerializedName("device_id") private val deviceId: String? = null
)

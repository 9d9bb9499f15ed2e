/*
 * Gson payload recording audio and camera consent for a delivery and test, with IP address and
 * nested device details. Every field is optional and private, so it only serves serialization.
 */
package app.sytarel.model

import com.google.gson.annotations.SerializedName

data class SytarelConsentModel(
    @field:SerializedName("delivery_id") private val deliveryId: String? = null,
    @field:SerializedName("test_id") private val testId: String? = null,

    @field:SerializedName("audio_consent") private val audioConsent: Boolean? = null,
    @field:SerializedName("camera_consent") private val cameraConsent: Boolean? = null,

    @field:SerializedName("ip_address") private val ipAddress: String? = null,
    @field:SerializedName("device_details") private val deviceDetails: SytarelDeviceDetails? = null,
)

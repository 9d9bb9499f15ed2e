package app.sytarel.model

import com.google.gson.annotations.SerializedName

/**
 * One sytarel event report; event_data is serialized as a nested object.
 */
data class SytarelEventModel(
    @field:SerializedName("name") private val name: String? = null,
    @field:SerializedName("delivery_id") private val deliveryId: String? = null,
    @field:SerializedName("test_id") private val testId: String? = null,
    @field:SerializedName("event_id") private val eventId: String? = null,
    @field:SerializedName("event_data") private val eventData: SytarelEventData? = null,
)

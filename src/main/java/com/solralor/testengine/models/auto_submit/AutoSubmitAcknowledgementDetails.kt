/*
 * Carries the identifiers of an auto-submit acknowledgement, which Gson maps from snake_case JSON
 * keys.
 */
package com.solralor.testengine.models.auto_submit

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key that is absent from the JSON is left as null.
 */
@Parcelize
data class AutoSubmitAcknowledgementDetails(
    @SerializedName("test_id") private val testId: String?,
    @SerializedName("delivery_id") private val deliveryId: String?,
    @SerializedName("tap_id") private val tapId: String?,
    @SerializedName("category") private val category: String?
) : Parcelable

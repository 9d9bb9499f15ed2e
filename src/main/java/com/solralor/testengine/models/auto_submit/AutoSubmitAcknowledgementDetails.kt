package com.solralor.testengine.models.auto_submit

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable, so any absent key decodes to null instead of failing.
 */
@Parcelize
data class AutoSubmitAcknowledgementDetails(
    @JsonKey("test_id") private val testId: String?,
    @JsonKey("delivery_id") private val deliveryId: String?,
    @JsonKey("tap_id") private val tapId: String?,
    @JsonKey("category") private val category: String?
) : Parcelable

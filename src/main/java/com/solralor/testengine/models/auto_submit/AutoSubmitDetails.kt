package com.solralor.testengine.models.auto_submit

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

/**
 * Same keys as the acknowledgement details plus test_name; each field is null when its key is
 * absent.
 */
@Parcelize
data class AutoSubmitDetails(
    @JsonKey("test_id") private val testId: String?,
    @JsonKey("delivery_id") private val deliveryId: String?,
    @JsonKey("test_name") private val testName: String?,
    @JsonKey("tap_id") private val tapId: String?,
    @JsonKey("category") private val category: String?
) : Parcelable

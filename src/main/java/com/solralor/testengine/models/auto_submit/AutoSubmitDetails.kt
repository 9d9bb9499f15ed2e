/*
 * Carries an auto-submit's identifiers plus the test name, which Gson maps from snake_case JSON
 * keys.
 */
package com.solralor.testengine.models.auto_submit

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so Gson leaves any missing key as null.
 */
@Parcelize
data class AutoSubmitDetails(
    @SerializedName("test_id") private val testId: String?,
    @SerializedName("delivery_id") private val deliveryId: String?,
    @SerializedName("test_name") private val testName: String?,
    @SerializedName("tap_id") private val tapId: String?,
    @SerializedName("category") private val category: String?
) : Parcelable

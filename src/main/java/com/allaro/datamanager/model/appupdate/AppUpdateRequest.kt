/*
 * Gson-serialized request body giving the previously installed version number and platform string
 * under snake_case keys, parcelable between Android components.
 */
package com.allaro.datamanager.model.appupdate

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AppUpdateRequest(
    @SerializedName("previous_version")
    val previousVersion: Int,
    @SerializedName("app_platform")
    val appPlatform: String
) : Parcelable

/*
 * Gson-parsed reply to an update check; every field defaults to null, so keys missing from the
 * JSON stay null and callers must null-check each.
 */
package com.allaro.datamanager.model.appupdate

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AppUpdateResponse(
    @SerializedName("version_number")
    val versionNumber: String? = null,
    @SerializedName("update_state")
    val updateState: String? = null,
    @SerializedName("is_default_app_update_dialog")
    val isDefaultAppUpdateDialog: Boolean? = null
) : Parcelable

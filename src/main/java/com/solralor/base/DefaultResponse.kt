/*
 * Holds a nullable message, status and error code parsed by Gson, and can be passed in a Bundle as
 * a Parcelable.
 */
package com.solralor.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("errorCode") var errorCode: String? = null,
) : Parcelable

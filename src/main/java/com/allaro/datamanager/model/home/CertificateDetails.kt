/*
 * Certificate availability flag and link parsed by Gson; absent keys fall back to false and the
 * "-" placeholder rather than null.
 */
package com.allaro.datamanager.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CertificateDetails(
    @SerializedName("is_certificate_available")
    val isCertificateAvailable: Boolean = false,
    @SerializedName("certificate_url")
    val certificateURL: String = "-"
) : Parcelable

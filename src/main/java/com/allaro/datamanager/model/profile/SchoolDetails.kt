package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class SchoolDetails(
    @SerializedName("school_name") val schoolName: String?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("referrer") val referrer: String?,
    @SerializedName("landmark") val landmark: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("pincode") val pincode: String?,
    @SerializedName("school_type") val schoolType: String?,
    @SerializedName("affiliated_to") val affiliatedTo: String?
)

package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("personal_details")
    val personalDetails: PersonalDetails,
    @SerializedName("school_details")
    val schoolDetails: SchoolDetails?,
    @SerializedName("is_independent_student")
    val isIndependentStudent: Boolean,
    @SerializedName("is_exams_purchased")
    var isExamsPurchased: Boolean,
    @SerializedName("is_narayana_student")
    val isNarayanaStudent: Boolean
)

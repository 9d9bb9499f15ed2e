package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class SendOtpForDeleteAccountVerificationResponse(
    @SerializedName("mobile_number") val mobileNumber: String?
)

package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class SendOtpForDeleteAccountVerificationReq(
    @SerializedName("mobile_number") val mobileNumber: String?
)

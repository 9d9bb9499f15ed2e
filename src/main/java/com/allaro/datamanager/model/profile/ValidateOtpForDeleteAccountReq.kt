package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class ValidateOtpForDeleteAccountReq(
    @SerializedName("otp") val otpString: String
)

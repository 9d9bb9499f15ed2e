/*
 * Holds the new password and its confirmation, serialized by Gson under snake_case keys.
 */
package com.allaro.datamanager.model.profile

import com.google.gson.annotations.SerializedName

data class ChangePasswordReq(
        @SerializedName("new_password")
        var newPassword: String ,
        @SerializedName("confirm_password")
        var confirmPassword: String)

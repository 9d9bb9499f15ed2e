/*
 * Gson model for one signed entry: object name, object URL and pre-signed URL, all optional.
 */
package app.sytarel.model

import com.google.gson.annotations.SerializedName

data class SignedImage(
    @field:SerializedName("object_name") private val objectName: String? = null,
    @field:SerializedName("object_url") val objectUrl: String? = null,
    @field:SerializedName("pre_signed_url") val preSignedUrl: String? = null,
)

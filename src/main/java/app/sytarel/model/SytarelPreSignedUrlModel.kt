/*
 * Wraps the signed image list under the pre-signed-urls JSON key.
 */
package app.sytarel.model

import com.google.gson.annotations.SerializedName

data class SytarelPreSignedUrlModel(
    @field:SerializedName("pre-signed-urls") val preSignedUrlList: List<SignedImage>? = null,
)

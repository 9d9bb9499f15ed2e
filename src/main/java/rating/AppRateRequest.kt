package rating

import com.google.gson.annotations.SerializedName

data class AppRateRequest(
    @SerializedName("rating") val rating: String,
    @SerializedName("feedback") val feedback: List<String>
)

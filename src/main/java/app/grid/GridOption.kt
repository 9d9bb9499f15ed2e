/*
 * Gson maps JSON keys option_id and data onto one grid option.
 */
package app.grid

import com.google.gson.annotations.SerializedName

data class GridOption(
    @field:SerializedName(value = "option_id") val optionId: String,
    @field:SerializedName(value = "data") val data: String?
)

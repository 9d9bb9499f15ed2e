package testengine.options

import com.google.gson.annotations.SerializedName

/**
 * Each field is annotated with its snake_case key, such as option_id.
 */
data class Option(
    @field:SerializedName("option_id") val optionId: String,
    @field:SerializedName("option_data") val optionData: String,
    @field:SerializedName("is_answer") val isAnswer: Boolean,
    @field:SerializedName("is_selected") val isSelected: Boolean
) {
    /** The option's text, whether the student marked it and whether it is a key, as the answer key's binding reads them. */
    val text get() = optionData
    val isMarked get() = isSelected
    val isCorrect get() = isAnswer
}

package testengine.options

import kc.b_2

/**
 * Each field is annotated with its snake_case key, such as option_id.
 */
data class Option(
    @field:b_2("option_id") val optionId: String,
    @field:b_2("option_data") val optionData: String,
    @field:b_2("is_answer") val isAnswer: Boolean,
    @field:b_2("is_selected") val isSelected: Boolean
)

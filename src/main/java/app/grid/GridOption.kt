package app.grid

import kc.b_2

/**
 * data is nullable, so readers must handle an option that carries none.
 */
data class GridOption(
    @field:b_2(value = "option_id") val optionId: String,
    @field:b_2(value = "data") val data: String?
)

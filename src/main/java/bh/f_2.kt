package bh

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import extensions.setOnChipClickListener

/** View helpers of the report screens. */
object f_2 {
    /** Calls [onClick] with each chip of [group] that is clicked (also chips added later). */
    @JvmStatic
    fun p(group: ChipGroup, onClick: (Chip) -> Unit) = group.setOnChipClickListener(onClick)
}

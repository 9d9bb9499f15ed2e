package extensions

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** Calls [onClick] with the chip when any chip of the group (present now or added later) is clicked. */
fun ChipGroup.setOnChipClickListener(onClick: (Chip) -> Unit) {
    for (i in 0 until childCount) (getChildAt(i) as? Chip)?.setOnClickListener { onClick(it as Chip) }
    setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: android.view.View?, child: android.view.View?) {
            (child as? Chip)?.setOnClickListener { onClick(it as Chip) }
        }
        override fun onChildViewRemoved(parent: android.view.View?, child: android.view.View?) {}
    })
}

/** Calls [onChecked] with the chip that becomes checked (single selection). */
fun ChipGroup.onChipChecked(onChecked: (Chip) -> Unit) =
    setOnCheckedChangeListener { group, checkedId -> group.findViewById<Chip>(checkedId)?.let(onChecked) }

/** Calls [onSelected] with the chip that becomes selected (single selection). */
fun ChipGroup.setOnChipSelected(onSelected: (Chip) -> Unit) = onChipChecked(onSelected)

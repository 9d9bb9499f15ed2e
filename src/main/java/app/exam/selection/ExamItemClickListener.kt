/*
 * Handles taps on the checkbox of an exam row that has a phase dropdown. If the adapter allows the
 * item, it fires the select or deselect callback and records or drops the chosen phase id in the
 * shared selectedPhases map. On deselect it also clears the item's phase and redraws the dropdown.
 */
package app.exam.selection

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox

class ExamItemClickListener(
    adapter: LorsaTorAdapter,
    viewHolder: LorsaTorAdapter.DropdownExamViewHolder
) : View.OnClickListener {
    private val adapter: LorsaTorAdapter
    private val viewHolder: LorsaTorAdapter.DropdownExamViewHolder

    override fun onClick(p1: View?) {
        val checkBox = p1 as MaterialCheckBox
        // This is already the new state, because a checkbox toggles itself before its click
        // listener runs.
        val checked = checkBox.isChecked
        if (adapter.isItemSelectable(viewHolder.currentItem)) {
            if (checked) {
                adapter.onItemSelected(viewHolder.currentItem)
                // This assumes a phase was picked first; a null selectedPhase throws here.
                adapter.selectedPhases[viewHolder.currentItem.examModelId] =
                    viewHolder.currentItem.selectedPhase?.id!!
            } else {
                adapter.onItemDeselected(viewHolder.currentItem)
                adapter.selectedPhases.remove(viewHolder.currentItem.examModelId)
                viewHolder.currentItem.selectedPhase = null
                viewHolder.setupPhaseDropdown(viewHolder.currentItem)
            }
        } else {
            // Revert the toggle when the item can't be selected
            checkBox.isChecked = !checked
        }
    }

    init {
        this.adapter = adapter
        this.viewHolder = viewHolder
    }
}

/*
 * Handles taps on the checkbox of an exam row without phases, checks isItemSelectable and fires
 * the adapter's select or deselect callback. The shared selectedPhases map gains or loses an entry
 * for the exam, and the stored value is the exam's own id because the row has no phase.
 */
package app.exam.selection

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox

class LorsaTorClickListener(
    adapter: LorsaTorAdapter,
    viewHolder: LorsaTorAdapter.PlainExamViewHolder
) : View.OnClickListener {
    private val adapter : LorsaTorAdapter
    private val viewHolder :LorsaTorAdapter.PlainExamViewHolder
    override fun onClick(view: View?) {
        val checkBox = view as MaterialCheckBox
        // This is already the new state, as the checkbox toggles before its click listener runs.
        val checked = checkBox.isChecked
        if (adapter.isItemSelectable(viewHolder.currentItem)) {
            if (checked) {
                adapter.onItemSelected(viewHolder.currentItem)
                adapter.selectedPhases[viewHolder.currentItem.examModelId] =
                    viewHolder.currentItem.examModelId
            } else {
                adapter.onItemDeselected(viewHolder.currentItem)
                adapter.selectedPhases.remove(viewHolder.currentItem.examModelId)
                viewHolder.currentItem.examModelId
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

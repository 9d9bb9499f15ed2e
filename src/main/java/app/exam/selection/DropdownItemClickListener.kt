package app.exam.selection

import android.view.View
import android.widget.AdapterView
import app.ui.binding.LorsaTorBinding

/**
 * A phase picked in a dropdown exam's list becomes the exam's selected phase; an exam that is
 * already checked takes the new phase into the selection.
 */
class DropdownItemClickListener(
    private val viewHolder: LorsaTorAdapter.DropdownExamViewHolder,
    private val adapter: LorsaTorAdapter,
    private val binding: LorsaTorBinding
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = viewHolder.currentItem
        val phase = item.phasesList[position]
        item.selectedPhase = phase
        if (binding.selectCheckBox.isChecked) {
            adapter.selectedPhases[item.examModelId] = phase.id
            adapter.onItemSelected(item)
        }
    }
}

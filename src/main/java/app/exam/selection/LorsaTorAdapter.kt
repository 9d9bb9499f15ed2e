/*
 * Lists exams for selection and picks one of two layouts per row: one with a phase dropdown when
 * phases are available, and a plain one otherwise. Both holders set their checkbox from
 * selectedPhases, the map the caller passes in and the click listeners update, keyed by exam model
 * id. This keeps recycled rows in step with the selection. Taps go to ExamItemClickListener or
 * LorsaTorClickListener, which consult isItemSelectable and then call the caller's onItemSelected
 * or onItemDeselected.
 */
package app.exam.selection

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.base2.ItemViewHolder
import app.ui.binding.ExamItemBindingBase
import app.ui.binding.LorsaTorBinding
import com.allaro.datamanager.model.ExamPhaseSelectionItem
import com.allaro.datamanager.model.LorsaTorItem
import com.allaro.education.R

class LorsaTorAdapter(
    val multiSelect: Boolean,
    selectedPhases: LinkedHashMap<String, String>,
    val onItemSelected: (LorsaTorItem) -> Unit,
    val onItemDeselected: (LorsaTorItem) -> Unit,
    val isItemSelectable: (LorsaTorItem) -> Boolean
) : BaseListAdapter2<LorsaTorItem>(LorsaTorItem.DiffUtils()) {

    /**
     * This is the same map instance the caller passed in, so entries the click listeners add or
     * remove are visible to the caller; keys are exam model ids.
     */
    val selectedPhases: MutableMap<String, String> = selectedPhases

    override fun getItemViewType(position: Int): Int {
        // Type 0 means the dropdown layout and 1 the plain one, and onCreateViewHolder relies on
        // exactly these two values.
        return if (getItem(position).isPhasesAvailable) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<LorsaTorItem> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            DropdownExamViewHolder(
                DataBindingUtil.inflate<LorsaTorBinding>(inflater, R.layout.item_exam_with_dropdown_selection, parent, false)
            )
        } else {
            PlainExamViewHolder(
                DataBindingUtil.inflate<ExamItemBindingBase>(inflater, R.layout.item_exam_without_dropdown_selection, parent, false)
            )
        }
    }

    inner class DropdownExamViewHolder(
       itemBinding: LorsaTorBinding
    ) : BindingViewHolder<LorsaTorBinding, LorsaTorItem>(itemBinding) {
     init {
         // Listeners are attached once per holder and look up the row's item through currentItem
         // at tap time, so they stay correct after the holder is rebound to another position.
         itemBinding.selectCheckBox.setOnClickListener(
             ExamItemClickListener(
                 this@LorsaTorAdapter,
                 this
             )
         )
         itemBinding.dropdownText.onItemClickListener =
             DropdownItemClickListener(
                 this,
                 this@LorsaTorAdapter,
                 itemBinding
             )
     }

        override fun bindItem(item: LorsaTorItem) {
            (binding as LorsaTorBinding).setExamItem(item)
            (binding as LorsaTorBinding).setSelected(multiSelect)

            setupPhaseDropdown(item)

            // Select checkbox if the exam is selected
            (binding as LorsaTorBinding).selectCheckBox.isChecked = selectedPhases.containsKey(item.examModelId)
        }

        /**
         * This is read through adapterPosition on each access, so it gives the item now bound to
         * this holder rather than one captured when the holder was created.
         */
        val currentItem: LorsaTorItem
            get() = getItem(adapterPosition) as LorsaTorItem

        fun setupPhaseDropdown(item: LorsaTorItem) {
            val phasesList = item.phasesList
            // Phases whose registration has ended can't be picked
            val phaseAdapter = object : ArrayAdapter<ExamPhaseSelectionItem>(
                binding.root.context, R.layout.item_exam_phase_selection_dropdown, phasesList
            ) {

                override fun isEnabled(position: Int): Boolean {
                    val phase = phasesList[position]
                    return !phase.isRegistrationEnded
                }
            }

            // This looks up the stored phase id for this exam. For example, with
            // selectedPhases["e1"] = "p2" and phases p1 and p2, the field shows p2's toString();
            // with no entry it falls back to the placeholder text.
            val selectedPhase = phasesList.find {
                it.id == selectedPhases[item.examModelId]
            }
            if (selectedPhase == null) {
                (binding as LorsaTorBinding).dropdownText.setText("Select")
            } else {
                (binding as LorsaTorBinding).dropdownText.setText(selectedPhase.toString())
            }
            (binding as LorsaTorBinding).dropdownText.setAdapter(phaseAdapter)
        }
    }

    inner class PlainExamViewHolder(
        itemBinding: ExamItemBindingBase
    ) : BindingViewHolder<ExamItemBindingBase, LorsaTorItem>(itemBinding) {

        init {
            itemBinding.selectCheckBox.setOnClickListener(
                LorsaTorClickListener(
                    this@LorsaTorAdapter,
                    this
                )
            )
        }

        override fun bindItem(item: LorsaTorItem) {
            (binding as ExamItemBindingBase).setExamItem(item)
            (binding as ExamItemBindingBase).setSelectedFlag(multiSelect)

            // Select checkbox if the exam is selected
            (binding as ExamItemBindingBase).selectCheckBox.isChecked = selectedPhases.containsKey(item.examModelId)

            // This ORs in the strike-through flag and keeps the label's other paint flags.
            if (item.showDiscountedValueInStrike){
                (binding as ExamItemBindingBase).examNameLabel.paintFlags =
                     (binding as ExamItemBindingBase).examNameLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        val currentItem: LorsaTorItem
            get() = getItem(adapterPosition) as LorsaTorItem
    }

}

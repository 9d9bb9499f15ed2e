/*
 * A bottom sheet that lists answer keys as question numbers and filters them with one subject chip
 * per entry in subjectList. A chip tap stores its subject in selectedSubject and passes it to
 * submitList, which hands the full or filtered list to the adapter. Tapping any question other
 * than the one at selectedIndex reports its one-based number through onSelected and closes the
 * sheet. setUpViews attaches the chip listener before it builds the chips and checks the "All"
 * chip.
 */
package answerkey2

import android.content.Context
import android.view.View
import app.base2.BaseBottomSheetDialog
import app.ui.binding.TopicChipsBinding
import answerkey.AnswerKey
import com.allaro.education.R
import com.google.android.material.chip.Chip
import questions.QuestionNumberAdapter
import extensions.setOnChipSelected

class AnswerKeyDialog(
    context: Context,
    private val selectedIndex: Int,
    private val subjectList: List<String>,
    private val answerKeyList: List<AnswerKey>,
    private val onSelected: (Int) -> Unit,
) : BaseBottomSheetDialog<TopicChipsBinding>(context) {

    override val layoutResource = R.layout.dialog_answer_key_overview

    private val adapter = QuestionNumberAdapter { questionNumber, item ->
        if (selectedIndex != answerKeyList.indexOf(item)) {
            // The callback gets a one-based number, so questionNumber 0 is reported as 1.
            onSelected(questionNumber + 1)
            dismiss()
        }
    }.apply {
        itemDecoration.set(selectedIndex)
    }

    private var selectedSubject = ""

    private val binding get() = dataBinding

    override fun setUpViews() {

        binding.iconView.setOnClickListener { dismiss() }

        binding.subjectsChipGroup.setOnChipSelected {
            // A chip without a String tag becomes "", which submitList treats like "All".
            val subject = it.tag as String? ?: ""
            // Checking the chip that is already selected returns early, so the same list is not
            // submitted again.
            if (selectedSubject != subject) {
                selectedSubject = subject
            } else {
                return@setOnChipSelected
            }
            submitList(subject)
        }

        // One chip per subject; the "All" chip starts checked
        binding.subjectsChipGroup.removeAllViewsInLayout()
        subjectList.forEach { subject ->
            val chip = layoutInflater.inflate(
                R.layout.chip_choice,
                binding.subjectsChipGroup,
                false
            ) as Chip
            chip.text = subject
            chip.tag = subject
            chip.id = View.generateViewId()
            binding.subjectsChipGroup.addView(chip)
            if (subject == "All") {
                binding.subjectsChipGroup.check(chip.id)
            }
        }

        binding.listView.adapter = adapter
    }

    private fun submitList(subjectName: String?) {
        // A null, blank or "All" subject gives the whole list. "Physics" would keep only the keys
        // whose subjectName is "Physics".
        val list = if (!subjectName.isNullOrBlank() && subjectName != "All") {
            answerKeyList.filter { it.subjectName == subjectName }
        } else {
            answerKeyList
        }
        adapter.submitList(list)
    }
}

/** The overview's subject chips (dialog_answer_key_overview's subjectsChipGroup). */
private val TopicChipsBinding.subjectsChipGroup get() = chipGroup

/** The shared marker of the current question (its question number). */
private val QuestionNumberAdapter.itemDecoration get() = state

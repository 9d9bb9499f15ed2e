package app.ui.answerkey

import android.view.Menu
import answerkey2.AnswerKeyDialog
import com.allaro.education.ui.answer_key.AnswerKeyFragment
import coroutines.launchWithLifecycle

/**
 * The answer key's toolbar menu: one submenu of subjects ("All" + the paper's subjects) and one of
 * filters ("All", key changes, errors only, skipped only, tough correct, easy wrong), and the overview dialog.
 */
class AnswerKeyFilterMenu(private val fragment: AnswerKeyFragment) {
    fun bind() {
        val viewModel = fragment.viewModel
        val menu = fragment.binding.toolbar.menu
        val filters = menu.addSubMenu(Menu.NONE, Menu.NONE, 1, "Filter")
        (listOf("All") + viewModel.filters.keys).forEach { filter ->
            filters.add(FILTERS, Menu.NONE, Menu.NONE, filter).setOnMenuItemClickListener {
                it.isChecked = true
                viewModel.selectFilter(filter)
                true
            }
        }
        filters.setGroupCheckable(FILTERS, true, true)
        filters.getItem(0).isChecked = true
        // The overview: every question's number coloured by its status; a tap jumps the pager to it.
        menu.add(Menu.NONE, Menu.NONE, 2, "Overview").setOnMenuItemClickListener {
            AnswerKeyDialog(
                fragment.requireContext(), fragment.binding.viewPager.currentItem, viewModel.filterOptions.value,
                viewModel.filteredAnswers.value, MoveToQuestionNumberRef(fragment)
            ).show()
            true
        }
        fragment.viewLifecycleOwner.launchWithLifecycle(true) {
            viewModel.filterOptions.collect { subjects ->
                menu.removeItem(SUBJECT_MENU)
                val subjectMenu = menu.addSubMenu(Menu.NONE, SUBJECT_MENU, 0, "Subject")
                subjects.forEach { subject ->
                    subjectMenu.add(SUBJECTS, Menu.NONE, Menu.NONE, subject).setOnMenuItemClickListener {
                        it.isChecked = true
                        viewModel.selectSubject(subject)
                        true
                    }
                }
                subjectMenu.setGroupCheckable(SUBJECTS, true, true)
            }
        }
    }

    private companion object {
        const val FILTERS = 1
        const val SUBJECTS = 2
        const val SUBJECT_MENU = 100
    }
}

/*
 * Fills the question screen's toolbar drop-down with the names of the given sections. Item clicks
 * go to a SectionSelectedListener built with the same list. The fragment's binding must be a
 * ToolbarListBinding, or the casts below throw.
 */
package testengine.navigation

import android.widget.ArrayAdapter
import app.binding.ToolbarListBinding
import app.exam.model.Section as ExamSection
import util.Logger
import com.allaro.education.R
import com.solralor.testengine.ui.questions.TestQuestionsFragment
import pridadex.SectionSelectedListener

class LoadSectionsDropDownRef(private val fragment: TestQuestionsFragment) :
    (List<ExamSection>) -> Unit {
    override fun invoke(sections: List<ExamSection>) {
        Logger.debug("loadSectionsDropDown", fragment.screenName)
        val sectionNameList = sections.map { it.sectionName }
        val sectionAdapter = ArrayAdapter(
            fragment.requireContext(), R.layout.layout_dropdown_item,
            sectionNameList.toTypedArray()
        )
        (fragment.binding as ToolbarListBinding).searchInput.setAdapter(sectionAdapter)
        (fragment.binding as ToolbarListBinding).searchInput.setText(sections[0].sectionName, false)
        (fragment.binding as ToolbarListBinding).searchInput.setOnItemClickListener(
            SectionSelectedListener(
                fragment, sections, 1
            )
        )
    }
}

/*
 * Fills the fragment's subject selector with one drop-down row per section name and shows the
 * first section's name as the current text without filtering. It then installs a click listener
 * that receives the full section list and a starting index of 0.
 */
package pridadex

import android.widget.ArrayAdapter

import app.binding.PridaDexBinding

import com.allaro.education.R
import com.solralor.testengine.ui.pridadex.PridaDexFragment

import app.exam.model.Section as ExamSection
import testengine.utils.name

/**
 * Reference to `PridaDexFragment.loadSectionsDropDown`: fills the sections drop-down
 * with the section names and selects the first one.
 */
internal class LoadSectionsDropDownReference(
    private val fragment: PridaDexFragment
) : Function1<List<ExamSection>, Unit> {
    /**
     * p1 must be non-empty, since the first entry's name is read for the initial text after the
     * adapter is set.
     */
    override fun invoke(p1: List<ExamSection>) {
        val sectionNames = p1.map { it.name }
        val adapter = ArrayAdapter(
            fragment.requireActivity(),
            R.layout.layout_dropdown_item,
            sectionNames.toTypedArray()
        )
        (fragment.binding as PridaDexBinding).subjectSelectorView.setAdapter(adapter)
        (fragment.binding as PridaDexBinding).subjectSelectorView.setText(p1[0].name, false)
        (fragment.binding as PridaDexBinding).subjectSelectorView
            .setOnItemClickListener(SectionItemClickListener(fragment, p1, 0))
    }
}

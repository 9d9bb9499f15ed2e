/*
 * Rebuilds the subject tabs in the fragment's statusGroup from a list of SubjectData, inflating
 * one MaterialButton per subject in list order and selecting the first.
 */
package syllabus

import android.view.LayoutInflater
import android.view.View
import com.allaro.education.R
import com.google.android.material.button.MaterialButton
import com.solralor.testengine.models.SubjectData
import com.solralor.testengine.ui.syllabus.SyllabusFragment

class SyllabusTabSetter(val fragment: SyllabusFragment) {
    fun setTab(list: List<SubjectData>) {
        // Clearing first stops repeated calls from stacking duplicate buttons.
        fragment.dataBinding.statusGroup.removeAllViews()
        list.forEachIndexed { index, testType ->
            val rb: MaterialButton = LayoutInflater.from(fragment.dataBinding.statusGroup.context)
                .inflate(
                    R.layout.view_tab_button_light, fragment.dataBinding.statusGroup, false
                ) as MaterialButton
            // A fresh id per button lets check below select it.
            rb.id = View.generateViewId()
            rb.tag = testType
            rb.text = testType.subjectName
            fragment.dataBinding.statusGroup.addView(rb)
            // Only index 0 is checked and pushed to the view model; an empty list leaves the group
            // empty and updates nothing.
            if (index == 0) {
                fragment.dataBinding.statusGroup.check(rb.id)
                fragment.viewModel.updateSubjectId(testType)
            }
        }
    }
}

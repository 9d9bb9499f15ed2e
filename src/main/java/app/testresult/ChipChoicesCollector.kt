/*
 * Rebuilds the result screen's subject chips each time the view model emits a list of subject
 * names, and hides the scroll row when the list is empty. Each chip gets a generated id and its
 * name as its tag. The first chip is checked and passed to selectSubject.
 */
package app.testresult

import android.view.View
import com.allaro.education.R
import com.allaro.education.ui.test_result.TestResultFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.collectLatest

class ChipChoicesCollector(private val fragment: TestResultFragment) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished rebuild when a newer list arrives.
        fragment.viewModel.subjectNamesFlow.collectLatest { subjectNames ->
            fragment.dataBinding.chipGroup.removeAllViewsInLayout()
            if (subjectNames.isNotEmpty()) {
                fragment.dataBinding.horizontalScroll.visibility = View.VISIBLE
            } else {
                fragment.dataBinding.horizontalScroll.visibility = View.GONE
            }
            subjectNames.forEachIndexed { index, subjectName ->
                val chip =
                    fragment.layoutInflater.inflate(R.layout.chip_choice, fragment.dataBinding.chipGroup, false) as Chip
                chip.text = subjectName
                // The generated id lets check(chip.id) target this exact chip.
                chip.id = View.generateViewId()
                chip.tag = subjectName
                fragment.dataBinding.chipGroup.addView(chip)

                // The first subject starts out selected
                if (index == 0) {
                    fragment.dataBinding.chipGroup.check(chip.id)
                    fragment.viewModel.selectSubject(subjectName)
                }
            }
        }
    }
}

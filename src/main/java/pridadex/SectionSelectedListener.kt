package pridadex

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.exam.model.Section
import app.base2.BaseFragment
import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel
import testquestions.TestQuestionsViewModel

/**
 * A section chosen in a section drop-down: kind 0 is the summary screen (its counts follow the
 * section's name), kind 1 the question list (its questions follow the section's id).
 */
class SectionSelectedListener(
    private val fragment: Fragment,
    private val sections: List<Section>,
    private val kind: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val section = sections[position]
        val viewModel = (fragment as BaseFragment<*, *>).viewModel
        when (kind) {
            0 -> (viewModel as PridaDexFragmentViewModel).selectedSection.value = section.sectionName
            else -> (viewModel as TestQuestionsViewModel).selectedSection.value = section.sectionId
        }
    }
}

typealias SectionItemClickListener = SectionSelectedListener

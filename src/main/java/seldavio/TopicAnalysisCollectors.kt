package seldavio

import android.view.View
import com.allaro.datamanager.model.topic_wise_analysis.TopicListModel
import com.allaro.datamanager.model.topic_wise_analysis.VelreVanAnalysis
import com.allaro.education.R
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The topics of every chapter of [subjectName], in the server's order (a null response gives none). */
fun Flow<List<VelreVanAnalysis>?>.filterBySubject(subjectName: String): Flow<List<TopicListModel>> = map { chapters ->
    chapters.orEmpty().filter { it.subjectName == subjectName }.flatMap { it.topicList }
}

/** Shows a subject's topics in the fragment's list. */
fun SubjectCollector(fragment: VelreVanAnalysisFragment): suspend (List<TopicListModel>) -> Unit = { topics ->
    fragment.adapter.submitList(topics)
}

/** One chip per subject (R.layout.chip_choice, tag = subject name); the first is checked, which lists its topics. */
fun TopicStateObserver(fragment: VelreVanAnalysisFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.subjectNamesFlow.collect { subjectNames ->
        val chipGroup = fragment.dataBinding.chipGroup
        chipGroup.removeAllViews()
        subjectNames.forEachIndexed { index, subjectName ->
            val chip = fragment.layoutInflater.inflate(R.layout.chip_choice, chipGroup, false) as Chip
            chip.text = subjectName
            chip.tag = subjectName
            chip.id = View.generateViewId()
            chipGroup.addView(chip)
            if (index == 0) chipGroup.check(chip.id)
        }
    }
}

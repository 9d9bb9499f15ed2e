/*
 * Collects the view model's exam data and, for each emission, submits available exams and list
 * items to the list helpers and opens any exam asked for by navigation arguments or a pending deep
 * link. It then clears the loading flag. The update does not suspend, so each emission's update
 * finishes before the next value is handled.
 */
package app.exams.observers

import androidx.lifecycle.lifecycleScope
import com.allaro.datamanager.model.LorsaTorItem
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.main_activity.MainActivity
import garretro.ExamMoreOlympiadHeaderModel
import garretro.ExamsUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun ExamsFragment.collectAvailableExams() {
    viewModel.examsDataFlow.collectLatest { data ->

        updateAvailableExams(data )

    }
}


private fun ExamsFragment.updateAvailableExams(
    data:ExamsUIModel
) {

    val availableExams:List<AvailableExam> = data.availableExams

    scrollHelper?.submitList(availableExams)

    // Open the exam passed in the navigation arguments
    val modelId = args.examModelId
    // The argument counts as absent when it is null or the text "null" in any letter case.
    if (modelId != null && !modelId.equals("null", true)) {
        navigateToExamByModelId(modelId)
    }

    val pendingDeliveryId = (requireActivity() as MainActivity).pendingDeepLink

    if (!pendingDeliveryId.isNullOrEmpty()) {
        val candidates = availableExams.filter {
            it.deliveryId == pendingDeliveryId
        }

        // The dialog is launched as a separate coroutine on the main thread, so it runs after this
        // update has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            displayDeliveryIdCard(candidates)
        }
    }

    val items:List<LorsaTorItem> = data.lorsaTorItems

    examAdapterCallbacks?.submitList(items)

    examItemDecoration?.submitList(
        listOf(
            ExamMoreOlympiadHeaderModel(
                isNotesLayoutVisible = data.isNoteLayoutVisible,
                isOtherOlympiadsTitleVisible = data.isOtherOlympiadsTitleVisible
            )
        )
    )

    // The loading flag is cleared only after every list has been submitted.
    viewModel.loadingState.value = false

}

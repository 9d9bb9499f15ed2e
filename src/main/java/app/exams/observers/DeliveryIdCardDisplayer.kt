/*
 * Shows the dialog for the first exam that matches a pending deep link, scrolls to it and then
 * clears the stored deep link.
 */
package app.exams.observers

import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.ui.exams.ExamsFragment
import com.allaro.education.ui.exams.itemList
import com.allaro.education.ui.main_activity.MainActivity

fun ExamsFragment.displayDeliveryIdCard(
    availableExams: List<AvailableExam>
) {
    // With no match, nothing happens and the deep link stays stored, so a later emission can still
    // open it.
    if (availableExams.isNotEmpty()) {
        val availableExam = availableExams[0]
        showExamDialog(availableExam)
        val position = availableExams.indexOf(availableExam)
        binding.itemList.scrollToPosition(position)

        // Clear the stored delivery ID after using it
        (requireActivity() as MainActivity).pendingDeepLink = ""
    }
}

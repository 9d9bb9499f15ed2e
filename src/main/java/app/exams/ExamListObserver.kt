/*
 * Submits each list emitted by lorsaTorList to the exam adapter.
 */
package app.exams

import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment

internal suspend fun LorsaTorFragment.examListObserver() {
    lorsaTorSharedViewModel.lorsaTorList.collect(examAdapter::submitList)
}

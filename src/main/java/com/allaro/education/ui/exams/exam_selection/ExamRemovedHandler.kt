/*
 * Forwards each exam-removed event from the list adapter to the shared view model's onExamRemoved,
 * as a plain callback.
 */
package com.allaro.education.ui.exams.exam_selection

import com.allaro.datamanager.model.LorsaTorItem
import app.lorsator.LorsaTorSharedViewModel

class ExamRemovedHandler(
    private val viewModel: LorsaTorSharedViewModel
) : Function1<LorsaTorItem, Unit> {
    override fun invoke(item: LorsaTorItem) {
        viewModel.onExamRemoved(item)
    }
}

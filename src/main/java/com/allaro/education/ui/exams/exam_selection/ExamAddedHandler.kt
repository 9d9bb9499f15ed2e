/*
 * Forwards each exam-added event from the list adapter to the shared view model's onExamAdded, as
 * a plain callback.
 */
package com.allaro.education.ui.exams.exam_selection

import com.allaro.datamanager.model.LorsaTorItem
import app.lorsator.LorsaTorSharedViewModel

class ExamAddedHandler(
    private val viewModel: LorsaTorSharedViewModel
) : Function1<LorsaTorItem, Unit> {
    override fun invoke(item: LorsaTorItem) {
        viewModel.onExamAdded(item)
    }
}

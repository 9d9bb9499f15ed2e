/*
 * Answers the adapter's per-item question of whether an exam's phase is selected, by asking the
 * shared view model.
 */
package com.allaro.education.ui.exams.exam_selection

import com.allaro.datamanager.model.LorsaTorItem
import app.lorsator.LorsaTorSharedViewModel

class PhaseSelectedChecker(
    private val viewModel: LorsaTorSharedViewModel
) : Function1<LorsaTorItem, Boolean>{
    override fun invoke(p1: LorsaTorItem): Boolean {
        return viewModel.checkIsPhaseSelected(p1)
    }

}

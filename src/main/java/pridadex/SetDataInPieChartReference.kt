/*
 * Turns the view model's section counts into pie chart data. The chart is filled and unlabelled,
 * with a slice spacing of Logger.dp(2.0f), and its total comes from the counts. Its four slices
 * are answered, not answered, marked for review, and answered-and-marked, in that order, each with
 * its own color resource. The builder is then handed to the binding's chart view.
 */
package pridadex

import android.graphics.Paint

import util.Logger

import app.binding.PridaDexBinding

import com.allaro.education.R
import com.solralor.testengine.ui.pridadex.PridaDexFragment
import com.solralor.testengine.views.PieChartView

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel as ExamSummaryFragmentViewModel

/**
 * Reference to `PridaDexFragment.setDataInPieChartView`: builds the pie chart from the
 * summary counts.
 */
internal class SetDataInPieChartReference(
    private val fragment: PridaDexFragment
) : Function1<ExamSummaryFragmentViewModel.SectionCounts, Unit> {
    override fun invoke(p1: ExamSummaryFragmentViewModel.SectionCounts) {
        Logger.debug("setDataInPieChartView", fragment.logTag)
        val builder = PieChartView.Builder(fragment.requireContext())
        builder.style = Paint.Style.FILL
        builder.strokeWidth = Logger.dp(0.0f)
        builder.drawLabels = false
        builder.sliceSpacing = Logger.dp(2.0f)
        builder.backgroundColor = R.color.bluey_grey
        // Slices are sized against this total; the four counts are not checked to add up to it.
        builder.total = p1.total
        builder.addSlice(p1.answered, R.color.dark_mint)
        builder.addSlice(p1.notAnswered, R.color.grapefruit)
        builder.addSlice(p1.markedForReview, R.color.azure)
        builder.addSlice(p1.answeredAndMarked, R.color.light_violet_color)
        (fragment.binding as PridaDexBinding).pieChardView.setData(builder)
    }
}

package examlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The exam card's buttons: 0 = take test (view result once the test is submitted), 1 = details,
 * 2 = certificate. The exam is read at click time from the holder's current position.
 */
class ExamButtonClickListener(
    private val adapter: ScheduledExamAdapter,
    private val holder: ScheduledExamAdapter.ExamViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val exam = adapter.currentList[position]
        when (kind) {
            0 -> if (exam.isTestSubmitted()) adapter.onViewResultsClick(exam) else adapter.onTakeTestClick(exam)
            1 -> adapter.onDetailsClick(exam)
            else -> adapter.onCertificateClick(exam)
        }
    }
}

/*
 * Shows a bottom sheet for one exam. setUpViews binds the sheet itself and the exam into the
 * layout, opens the sheet fully expanded and passes every dismissal to the caller's dismissEvent.
 * Taps in the layout reach ExamActionListener, whose default click methods each forward to one of
 * its core callbacks.
 */
package app.scheduled.continuations

import android.content.Context
import android.widget.FrameLayout
import app.base2.BaseBottomSheetDialog
import androidx.databinding.ViewDataBinding
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExamBottomSheet(
    context: Context,
    val exam: AvailableExam?,
    val listener: ExamActionListener?,
    val dismissEvent: () -> Unit
) : BaseBottomSheetDialog<ViewDataBinding>(context) {

    override val layoutResource: Int = R.layout.bottom_sheet_exam

    override fun setUpViews() {
        dataBinding.setVariable(7, this)
        dataBinding.setVariable(43, exam)

        // The material container may not be found, so the safe call skips the behavior setup
        // rather than crashing.
        val sheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        sheet?.let {
            BottomSheetBehavior.from(it).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                // With collapsing skipped, dragging down hides the sheet instead of stopping at
                // peek height.
                skipCollapsed = true
            }
        }

        // Runs for any dismissal route, whether swipe, back or outside touch.
        setOnDismissListener { dismissEvent() }
    }

    interface ExamActionListener {
        fun onExamBooked(exam: AvailableExam)
        fun onExamCancelled(exam: AvailableExam)
        fun onExamShared(exam: AvailableExam)
        fun onExamStatusChanged(status: Int, exam: AvailableExam)
        fun onExamRemoved(exam: AvailableExam)
        fun onExamOpened(exam: AvailableExam)
        fun onExamDetails(exam: AvailableExam)
        fun onExamReviewed(exam: AvailableExam)

        // The sheet's binding (ExamDetailBinding) calls the same actions under these names.
        fun onResultClick(exam: AvailableExam) = onExamBooked(exam)
        fun onCertificateClick(exam: AvailableExam) = onExamCancelled(exam)
        fun onSyllabusClick(exam: AvailableExam) = onExamShared(exam)
        fun onStartExamClick(exam: AvailableExam) = onExamRemoved(exam)
        fun onSampleClick(exam: AvailableExam) = onExamOpened(exam)
        fun onViewResultClick(exam: AvailableExam) = onExamDetails(exam)
        fun onPatternClick(exam: AvailableExam) = onExamReviewed(exam)
    }
}

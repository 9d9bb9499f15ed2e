/*
 * Shows scheduled exams as cards whose three buttons forward to click listeners, and whose
 * take-test button shows a live countdown for exams due within the day. Each holder owns at most
 * one running ExamCountDownTimer. Binding cancels the old timer and may start a new one, and
 * unbinding cancels it. highlightExamById flags matching level-two exams in the current list and
 * returns a position for the caller.
 */
package examlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base2.BaseListAdapter2
import app.base2.BindingViewHolder
import app.base2.ItemViewHolder
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.allaro.datamanager.model.home.AvailableExam
import com.allaro.education.R

/**
 *
 * An adapter for implementing exam list
 *
 */
class ScheduledExamAdapter(
    val onTakeTestClick: (exam: AvailableExam) -> Unit = {},
    val onDetailsClick: (exam: AvailableExam) -> Unit = {},
    val onViewResultsClick:(exam: AvailableExam) -> Unit = {},
    val onCertificateClick: (exam: AvailableExam) -> Unit
) : BaseListAdapter2<AvailableExam>(AvailableExam.DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<AvailableExam> {
        return ExamViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_scheduled_exam, parent, false))
    }

    // Returns the last index whose examModelId matches ignoring case and whose exam is level two,
    // or -1 if none matches. A null id matches only items whose examModelId is also null. Every
    // match gets highlightItem set, not just the one whose index is returned.
    fun highlightExamById(examModelId:String?):Int{

        var index = -1

        currentList
            .forEachIndexed { i, exam ->
            if (examModelId.equals(exam.examModelId, true) && exam.isLevelTwo){
                index = i
                currentList[i].highlightItem = true
            }
        }

        return index
    }

    inner class ExamViewHolder(
       binding: ViewDataBinding
    ): BindingViewHolder<ViewDataBinding, AvailableExam>(binding) {

        var countDownTimer: ExamCountDownTimer? = null

        /**
         * Click listeners are attached once, when the holder is created. Each is built from the
         * adapter, this holder and a per-button code.
         */
        init {
            binding.takeTestButton.setOnClickListener(
                ExamButtonClickListener(
                    this@ScheduledExamAdapter,
                    this,
                    0
                )
            )
            binding.certificateButton.setOnClickListener(
                ExamButtonClickListener(
                    this@ScheduledExamAdapter,
                    this,
                    2
                )
            )
            binding.detailsButton.setOnClickListener(
                ExamButtonClickListener(
                    this@ScheduledExamAdapter,
                    this,
                    1
                )
            )

        }

        override fun bindItem(item: AvailableExam)
        {
            val exam = item

            binding.setExam(exam)

            // Without this cancel, a holder bound again without being recycled would keep ticking
            // and overwrite the button text of the exam now bound to it.
            countDownTimer?.cancel()

            // Counts down only when no days are left and the remaining time is not negative. For
            // example, daysLeft 0 with 90,000 ms left makes the button read "Take Test in 0 : 1 :
            // 30", and then the take_test_text string once the timer finishes.
            if (exam.daysLeft<=0 && exam.timeLeftInMilliSeconds >=0){
                countDownTimer = ExamCountDownTimer(
                    exam.timeLeftInMilliSeconds,
                    onTickListener = {
                        binding.takeTestButton.text =it
                    },
                    onFinishListener = {
                        binding.takeTestButton.text =
                            binding.root.resources.getText(R.string.take_test_text)
                    }
                )
                countDownTimer?.start()
            }

        }

        // A recycled card stops its countdown; a card bound again starts a new one.
        override fun onUnbind() {
            countDownTimer?.cancel()
        }
    }
}

// The card's views and its exam variable (id 43) of the item_scheduled_exam binding.
private val ViewDataBinding.takeTestButton: MaterialButton get() = root.findViewById(R.id.takeTestButton)
private val ViewDataBinding.certificateButton: MaterialButton get() = root.findViewById(R.id.certificateButton)
private val ViewDataBinding.detailsButton: MaterialButton get() = root.findViewById(R.id.detailsButton)
private fun ViewDataBinding.setExam(exam: AvailableExam) = setVariable(43, exam)

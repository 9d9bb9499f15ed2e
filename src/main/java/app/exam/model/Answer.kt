/*
 * Maps one question's response record to and from JSON through Gson, and exposes a status check
 * and a list-diffing callback. The diff callback treats records with the same question number as
 * the same row. It asks for a rebind only when the newer record has been flagged through
 * isChanged, which is kept locally and never serialized.
 */
package app.exam.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

class Answer {
    @SerializedName("question_no")
    var questionNo: Int = 0

    @SerializedName("answer")
    var answer: String? = null
    @SerializedName("question_type")
    var questionType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("spent_time")
    var spentTime: Int = 0

    @SerializedName("section_name")
    var sectionName: String? = null

    @SerializedName("admission_number")
    var admissionNumber: String? = null

    @SerializedName("is_updated")
    var isUpdated: Boolean = false

    /**
     * Gson skips transient fields by default, so this flag is neither sent nor read from JSON and
     * keeps its local value.
     */
    @Transient
    @SerializedName("is_changed")
    var isChanged: Boolean = false

    @SerializedName("section_id")
    var sectionId: String = ""

    @SerializedName("question_id")
    var questionId: String = ""

    @SerializedName("response_id")
    var responseId: String = ""

    @SerializedName("test_id")
    var testId: String = ""

    @SerializedName("delivery_id")
    var deliveryId: String = ""


    /**
     * Uses a case-sensitive exact match on either review status. A null status gives false,
     * because the nullable equals extension returns false against a non-null string.
     */
    fun isMarkedForReview(): Boolean {
        return status.equals("answered_and_marked_for_review", ignoreCase = false) || status.equals(
            "marked_for_review", ignoreCase = false
        )
    }

    class AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {

        override fun areItemsTheSame(answer: Answer, updatedAnswer: Answer): Boolean {
            // Row identity rests on questionNo alone, so two records sharing a number count as the
            // same row.
            return answer.questionNo == updatedAnswer.questionNo
        }


        override fun areContentsTheSame(answer: Answer, updatedAnswer: Answer): Boolean {
            // Ignores every field but the newer item's isChanged flag, so an edited answer redraws
            // only when that flag is set.
            return (!updatedAnswer.isChanged)
        }
    }
}

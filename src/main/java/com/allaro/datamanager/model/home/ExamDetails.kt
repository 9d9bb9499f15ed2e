/*
 * Holds a test's server metadata and builds a test-engine Exam holding one Paper, either for a
 * scheduled test merged with an AvailableExam or for a mock test from a MockTest. Both builders
 * convert minutes to milliseconds and stamp paper and exam with the same test type string. The
 * scheduled path takes name, counts and duration from AvailableExam, while the mock path uses this
 * object's own.
 */
package com.allaro.datamanager.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solralor.testengine.models.Paper

import app.exam.model.Exam

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamDetails(

    @SerializedName("test_id")
    var testId: String,
    @SerializedName("duration")
    var duration: Long = 0L,
    @SerializedName("max_marks")
    var totalMarks: Int = 0,
    @SerializedName("total_question_count")
    var totalQuestions: Int = 0,
    @SerializedName("exam_model_id")
    var examModelId: String,
    @SerializedName("exam_category_name")
    var examCategoryName: String,
    @SerializedName("instructions")
    var instructionsUrl: String,
    @SerializedName("is_sytarel_enabled")
    val isSytarelEnabled: Boolean

) : Parcelable {

    fun getMainExam(availableExam: AvailableExam): Exam {

        // Status "started", matched ignoring case, becomes not_started; any other value passes
        // through unchanged and is shared by paper and exam.
        val status =
            if (availableExam.paperStatus.equals("started", true)) "not_started" else availableExam.paperStatus

        // Minutes times the Long 60000 gives milliseconds in Long arithmetic, e.g. 90 minutes
        // becomes 5,400,000.
        val paper = Paper(
            examModelId,
            availableExam.deliveryId,
            testId,
            availableExam.examName,
            instructionsUrl,
            availableExam.totalDurationInMins * 60000L,
            availableExam.totalQuestions,
            availableExam.totalMarks,
            status,
            testId,
            availableExam.deliveryId,
            "scheduled_test",
            availableExam.examCategory,
            availableExam.isSytarelEnabled
        )
        val exam = Exam(
            examModelId,
            testId = testId,
            deliveryId = availableExam.deliveryId,
            examName = paper.examName,
            groupBy = "",
            visibleStatus = true,
            isActiveExam = true,
            testType = "scheduled_test",
            examState = status
        )

        // The exam carries exactly this single paper; paperList is replaced, not appended to.
        exam.paperList = mutableListOf(paper)

        return exam
    }

    fun getMockExam(mockTestInfo: MockTest): Exam {

        val paper = Paper(
            examModelId,
            mockTestInfo.deliveryId,
            mockTestInfo.testId,
            "Mock Test",
            instructionsUrl,
            duration * 60000L,
            totalQuestions,
            totalMarks,
            "not_started",
            testId,
            mockTestInfo.deliveryId,
            "mock_test",
            "mock_test",
            false
        )
        // Exam state follows the mock's paper status, falling back to started when null, while its
        // paper is always built as not_started.
        val exam = Exam(
            examModelId,
            testId = mockTestInfo.testId,
            deliveryId = mockTestInfo.deliveryId,
            examName = "Mock Test",
            groupBy = null,
            visibleStatus = true,
            isActiveExam = true,
            testType = "mock_test",
            examState = mockTestInfo.paperStatus ?: "started"
        )

        exam.paperList = mutableListOf(paper)

        return exam
    }

}

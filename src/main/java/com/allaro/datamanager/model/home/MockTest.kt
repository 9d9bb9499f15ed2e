/*
 * Gson-parsed mock test entry supplying the ids and status that ExamDetails.getMockExam reads,
 * plus an availability flag and a previous-paper link.
 */
package com.allaro.datamanager.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MockTest(
    @SerializedName("mock_test_id")
    val testId: String,
    @SerializedName("mock_delivery_id")
    val deliveryId: String,
    @SerializedName("exam_name")
    val examName: String,
    @SerializedName("paper_status")
    val paperStatus: String?,
    @SerializedName("mock_paper_url")
    val mockPaperUrl: String?,
    @SerializedName("is_available")
    val isAvailable: Boolean = false
) : Parcelable {
    /**
     * True when the previous-paper URL is null, empty or only whitespace, e.g. "  " gives true.
     */
    val hidePreviousPaperViewIfEmpty: Boolean
        get() =
            this.mockPaperUrl.isNullOrBlank()
                    || this.mockPaperUrl.trim().isEmpty()
}

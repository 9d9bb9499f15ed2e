/*
 * Groups one subject's answers into a Parcelable record that Gson maps from JSON.
 */
package com.solralor.testengine.models.exam_response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * These fields are declared non-null, yet Gson can still leave them null when a key is missing.
 */
@Parcelize
data class ExamResponse(
    @SerializedName("subject_id") private val subjectId: String,
    @SerializedName("subject_name") private val subjectName: String,
    @SerializedName("user_answer_list") private val userAnswerList: List<UserAnswer>
) : Parcelable

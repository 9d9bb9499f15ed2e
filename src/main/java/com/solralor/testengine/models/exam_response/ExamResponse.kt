package com.solralor.testengine.models.exam_response

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

/**
 * Unlike the other models, these fields are non-null and have no defaults.
 */
@Parcelize
data class ExamResponse(
    @JsonKey("subject_id") private val subjectId: String,
    @JsonKey("subject_name") private val subjectName: String,
    @JsonKey("user_answer_list") private val userAnswerList: List<UserAnswer>
) : Parcelable

package com.solralor.testengine.models.exam_response

import android.os.Parcelable

import json.JsonKey

import kotlinx.parcelize.Parcelize

/**
 * Only student_response is nullable; question number and type must always be present.
 */
@Parcelize
data class UserAnswer(
    @JsonKey("question_number") private val questionNumber: String,
    @JsonKey("question_type") private val questionType: String,
    @JsonKey("student_response") private val studentResponse: String?
) : Parcelable

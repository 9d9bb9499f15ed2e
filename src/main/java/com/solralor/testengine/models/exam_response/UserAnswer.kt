/*
 * Holds one question's number and type, plus the student's response, which may be null when
 * nothing was answered.
 */
package com.solralor.testengine.models.exam_response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAnswer(
    @SerializedName("question_number") private val questionNumber: String,
    @SerializedName("question_type") private val questionType: String,
    @SerializedName("student_response") private val studentResponse: String?
) : Parcelable

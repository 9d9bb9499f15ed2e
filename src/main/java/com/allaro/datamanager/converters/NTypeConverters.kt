/*
 * Converts ExamDetails to and from JSON with Gson; @JvmStatic lets Java callers invoke both as
 * static methods.
 */
package com.allaro.datamanager.converters

import com.allaro.datamanager.model.home.ExamDetails
import com.google.gson.Gson

object NTypeConverters {
    @JvmStatic
    fun fromExamDetails(examDetails: ExamDetails): String = Gson().toJson(examDetails)

    @JvmStatic
    fun toExamDetails(json: String): ExamDetails = Gson().fromJson(json, ExamDetails::class.java)
}

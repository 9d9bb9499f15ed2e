package com.allaro.datamanager.converters

import com.allaro.datamanager.model.home.ExamDetails
import jc.j_2

object NTypeConverters {
    /**
     * Static for Java callers; both directions take and return non-null values.
     */
    @JvmStatic
    fun fromExamDetails(examDetails: ExamDetails): String = j_2().i(examDetails)

    @JvmStatic
    fun toExamDetails(json: String): ExamDetails = j_2().b(ExamDetails::class.java, json)
}

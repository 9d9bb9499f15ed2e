package com.allaro.datamanager.data_store

import t1.a_2

/**
 * Passes studentId unchanged, empty strings included, with the STUDENT_ID key.
 */
internal fun a_2.setStudentId(studentId: String) =
    d(DataStoreHelperImpl.STUDENT_ID, studentId)

/*
 * Stores the student id under the STUDENT_ID key, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setStudentId(studentId: String) =
    set(DataStoreHelperImpl.STUDENT_ID, studentId)

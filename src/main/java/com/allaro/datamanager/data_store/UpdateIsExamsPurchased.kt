/*
 * Writes the exams-purchased flag under IS_EXAMS_PURCHASED, replacing any earlier value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.updateIsExamsPurchased(isExamsPurchased: Boolean) =
    set(DataStoreHelperImpl.IS_EXAMS_PURCHASED, isExamsPurchased)

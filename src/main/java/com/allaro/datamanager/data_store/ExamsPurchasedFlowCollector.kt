/*
 * Turns each preferences value into whether the exams-purchased flag is set.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ExamsPurchasedFlowCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        // A missing key reads as null, and null == true is false, so absence emits false.
        downstream.emit(preferences[DataStoreHelperImpl.IS_EXAMS_PURCHASED] == true)
    }
}

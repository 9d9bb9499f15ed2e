/*
 * Converts each preferences value into whether the logged-in flag is stored as true.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlowCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An absent key reads as null and compares unequal to true, so it emits false.
        downstream.emit(preferences[DataStoreHelperImpl.LOGGED_IN] == true)
    }
}

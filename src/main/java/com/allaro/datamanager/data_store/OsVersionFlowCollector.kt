/*
 * Reads the stored OS version from each preferences value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class OsVersionFlowCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An absent key emits an empty string, which keeps the stream non-null.
        downstream.emit(preferences[DataStoreHelperImpl.OS_VERSION] ?: "")
    }
}

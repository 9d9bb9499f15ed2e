package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Emits once per upstream item, repeats included; an absent number is emitted as "".
 */
class AdmissionNumberFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { prefs ->
            collector.emit(prefs[DataStoreHelperImpl.ADMISSION_NUMBER] ?: "")
        }
    }
}

/*
 * Maps every upstream preferences snapshot to the individual-student flag and emits it, so
 * repeated values are emitted again rather than dropped.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * An absent flag is emitted as false.
 */
class IsIndividualStudentFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector starts its own upstream collection.
        upstream.collect { prefs ->
            collector.emit(prefs[DataStoreHelperImpl.IS_INDIVIDUAL_STUDENT] == true)
        }
    }
}

/*
 * Maps stored preferences to a stream of the stored OS version string through an
 * OsVersionFlowCollector.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OsVersionFlow(private val outer: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        outer.collect(OsVersionFlowCollector(collector))
    }
}

/*
 * Maps stored preferences to a stream of login states by passing each value through a
 * LoggedInFlowCollector.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlow(private val outer: Flow<Preferences>): Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        outer.collect(LoggedInFlowCollector(collector))
    }
}

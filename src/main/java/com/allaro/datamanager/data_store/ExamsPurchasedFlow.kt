/*
 * Maps a stream of stored preferences to a stream of booleans by wrapping each downstream
 * collector in an ExamsPurchasedFlowCollector.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExamsPurchasedFlow(private val outer: Flow<Preferences>): Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        outer.collect(ExamsPurchasedFlowCollector(collector))
    }
}

/*
 * Relays each preferences value from the source flow through an FcmDeviceTokenFlowMapCollector
 * built around the caller's string collector, starting only when collect is called.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FcmDeviceTokenFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val innerCollector = FcmDeviceTokenFlowMapCollector<Any?>(collector)
        source.collect(innerCollector)
    }
}

/*
 * Provides the stored device type as a string flow; every collect runs the upstream preferences
 * through DeviceTypeFlowMapCollector.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceTypeFlowMap constructor(
  val `$this_unsafeTransformInlined`: Flow<Preferences>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    `$this_unsafeTransformInlined`.collect(DeviceTypeFlowMapCollector<Any?>(collector))
  }
}

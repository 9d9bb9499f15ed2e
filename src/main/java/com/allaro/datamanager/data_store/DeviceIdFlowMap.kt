/*
 * Exposes the stored device id as a string flow; each collect runs the upstream preferences flow
 * through DeviceIdFlowMapCollector.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceIdFlowMap constructor(
  val `$this_unsafeTransformInlined`: Flow<Preferences>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    `$this_unsafeTransformInlined`.collect(DeviceIdFlowMapCollector<Any?>(collector))
  }
}

/*
 * Derives a device name string flow from preferences; each collect subscribes upstream and
 * converts through DeviceNameFlowMapCollector.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceNameFlowMap constructor(
  val `$this_unsafeTransformInlined`: Flow<Preferences>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    `$this_unsafeTransformInlined`.collect(DeviceNameFlowMapCollector<Any?>(collector))
  }
}

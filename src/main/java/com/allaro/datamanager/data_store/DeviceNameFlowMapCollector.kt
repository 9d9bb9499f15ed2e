/*
 * Passes on the DEVICE_NAME value of each preferences snapshot, falling back to an empty string
 * when no name is stored.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceNameFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value[DataStoreHelperImpl.DEVICE_NAME]
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

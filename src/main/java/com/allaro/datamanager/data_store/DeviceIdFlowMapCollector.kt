/*
 * Emits the DEVICE_ID entry of every preferences snapshot, or an empty string when it is unset,
 * keeping the downstream type non-null.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceIdFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value[DataStoreHelperImpl.DEVICE_ID]
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

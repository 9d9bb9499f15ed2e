/*
 * Forwards DEVICE_TYPE from each preferences snapshot and emits an empty string in place of a
 * missing value, so collectors never see null.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class DeviceTypeFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value[DataStoreHelperImpl.DEVICE_TYPE]
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

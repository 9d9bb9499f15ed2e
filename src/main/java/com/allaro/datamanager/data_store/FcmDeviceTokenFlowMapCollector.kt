/*
 * Reads FCM_TOKEN from each preferences snapshot it receives and emits it downstream, or an empty
 * string when no token is stored.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class FcmDeviceTokenFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value[DataStoreHelperImpl.FCM_TOKEN]
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

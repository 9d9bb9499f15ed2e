package com.allaro.datamanager.data_store

import sj.FlowCollector
import t1.Preferences

class FcmDeviceTokenFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value.b(DataStoreHelperImpl.Companion.FCM_TOKEN)
    // An absent token is emitted as an empty string; check for empty before using it.
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

/*
 * Forwards the APP_VERSION value from each preferences snapshot and substitutes an empty string
 * when the key is missing, so downstream never receives null.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AppVersionFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<String>
) : FlowCollector<Preferences> {
  public override suspend fun emit(value: Preferences) {
    val _tmp: String? = value[DataStoreHelperImpl.APP_VERSION]
    `$this_unsafeFlow`.emit(_tmp ?: "")
  }
}

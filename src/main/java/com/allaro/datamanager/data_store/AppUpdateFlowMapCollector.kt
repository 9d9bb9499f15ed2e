/*
 * Converts each preferences snapshot into an AppUpdateResponse parsed from stored JSON and
 * forwards it, one emission per snapshot.
 */
package com.allaro.datamanager.data_store

import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AppUpdateFlowMapCollector<T> constructor(
  val `$this_unsafeFlow`: FlowCollector<AppUpdateResponse?>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // The stored response is kept as JSON and parsed on every emission.
    val _tmpJson: String? = value[DataStoreHelperImpl.APP_UPDATE_RESPONSE]
    // An absent key gives null JSON, which Gson turns into a null response; malformed JSON throws
    // instead.
    val _tmp: AppUpdateResponse? = Gson().fromJson(_tmpJson, AppUpdateResponse::class.java)
    `$this_unsafeFlow`.emit(_tmp)
  }
}

/*
 * Turns a flow of stored preferences into a flow of parsed update responses: each call to collect
 * subscribes to the upstream flow and routes every snapshot through AppUpdateFlowMapCollector.
 */
package com.allaro.datamanager.data_store

import com.allaro.datamanager.model.appupdate.AppUpdateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AppUpdateFlowMap constructor(
  val `$this_unsafeTransformInlined`: Flow<Preferences>
) : Flow<AppUpdateResponse?> {
  override suspend fun collect(collector: FlowCollector<AppUpdateResponse?>) {
    `$this_unsafeTransformInlined`.collect(AppUpdateFlowMapCollector<Any?>(collector))
  }
}

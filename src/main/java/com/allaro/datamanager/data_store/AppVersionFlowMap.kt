/*
 * Maps a preferences flow to the stored app version string; each collect subscribes upstream anew
 * through AppVersionFlowMapCollector.
 */
package com.allaro.datamanager.data_store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class AppVersionFlowMap constructor(
  val `$this_unsafeTransformInlined`: Flow<Preferences>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    `$this_unsafeTransformInlined`.collect(AppVersionFlowMapCollector<Any?>(collector))
  }
}

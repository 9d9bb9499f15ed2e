/*
 * Maps stored preferences to a stream of profiles, possibly null, by decoding each value in a
 * ProfileDataFlowCollector for every collector.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import com.allaro.datamanager.model.profile.ProfileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileDataFlow(private val outer: Flow<Preferences>): Flow<ProfileData?>{
    override suspend fun collect(collector: FlowCollector<ProfileData?>) {
        outer.collect(ProfileDataFlowCollector(collector))
    }
}

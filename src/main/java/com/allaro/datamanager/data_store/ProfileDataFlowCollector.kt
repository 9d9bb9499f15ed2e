/*
 * Decodes the JSON profile held in each preferences value and forwards it downstream, one emission
 * per upstream value.
 */
package com.allaro.datamanager.data_store

import androidx.datastore.preferences.core.Preferences
import com.allaro.datamanager.model.profile.ProfileData
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ProfileDataFlowCollector<T>(private val downstream: FlowCollector<ProfileData?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast relies on the upstream flow carrying Preferences; any other value throws
        // ClassCastException here.
        val preferences = value as Preferences

        // null when no profile has been stored yet
        val profileData: ProfileData? = Gson().fromJson(preferences[DataStoreHelperImpl.USER_PROFILE], ProfileData::class.java)
        downstream.emit(profileData)
    }
}

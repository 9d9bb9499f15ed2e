package com.allaro.datamanager.data_store

import com.allaro.datamanager.model.profile.ProfileData
import jc.j_2
import sj.e
import sj.f_2
import t1.d_2

/**
 * A new j_2 is built for each upstream item, and the decoded profile may be null.
 */
class ProfileDataFlow(private val upstream: e<d_2>) : e<ProfileData?> {
    override suspend fun collect(collector: f_2<ProfileData?>) {
        upstream.collect { prefs ->
            // The profile is stored as JSON and decoded on every emission
            collector.emit(j_2().b(ProfileData::class.java, prefs.b(DataStoreHelperImpl.USER_PROFILE)))
        }
    }
}

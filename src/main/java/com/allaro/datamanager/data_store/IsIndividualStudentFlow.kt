package com.allaro.datamanager.data_store

import sj.e
import sj.f_2
import t1.d_2

/**
 * Null is emitted as is, so callers must tell it apart from false.
 */
class IsIndividualStudentFlow(private val upstream: e<d_2>) : e<Boolean?> {
    override suspend fun collect(collector: f_2<Boolean?>) {
        upstream.collect { prefs ->
            collector.emit(prefs.b(DataStoreHelperImpl.IS_INDIVIDUAL_STUDENT))
        }
    }
}

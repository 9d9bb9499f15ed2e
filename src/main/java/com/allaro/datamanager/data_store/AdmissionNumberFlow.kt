package com.allaro.datamanager.data_store

import sj.e
import sj.f_2
import t1.d_2

/**
 * Emits once per upstream item, repeats included; null is a valid emission.
 */
class AdmissionNumberFlow(private val upstream: e<d_2>) : e<String?> {
    override suspend fun collect(collector: f_2<String?>) {
        upstream.collect { prefs ->
            collector.emit(prefs.b(DataStoreHelperImpl.ADMISSION_NUMBER))
        }
    }
}

package com.allaro.datamanager.data_store

import t1.a_2

/**
 * Passes osVersion as given under OS_VERSION; nothing here parses or validates it.
 */
internal fun a_2.setOsVersion(osVersion: String) =
    d(DataStoreHelperImpl.OS_VERSION, osVersion)
